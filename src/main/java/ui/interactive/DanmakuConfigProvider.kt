/*
 * Gives the danmaku view a parser whose parse result is an empty collection.
 */
package ui.interactive

import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class DanmakuConfigProvider : BaseDanmakuParser() {
    override fun parse(): Danmakus {
        return Danmakus(0, false)
    }
}
