// Stand-in for DanmakuFlameMaster (not served): the source of the danmakus a view starts with.
package master.flame.danmaku.danmaku.parser

import master.flame.danmaku.danmaku.model.IDanmakus

abstract class BaseDanmakuParser {
    abstract fun parse(): IDanmakus
}
