// Stand-in for DanmakuFlameMaster (bilibili's danmaku library, not served by the registries): only
// the members the app calls. Here, the callback the danmaku view reports to.
package master.flame.danmaku.controller

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

/**
 * An empty class here; the library's DrawHandler is a Handler that drives the drawing.
 */
class DrawHandler {
    /** What the view reports: it is ready, its clock moved, a danmaku came on screen, a frame is drawn. */
    interface Callback {
        fun prepared()
        fun updateTimer(timer: DanmakuTimer)
        fun danmakuShown(danmaku: BaseDanmaku)
        fun drawingFinished()
    }
}
