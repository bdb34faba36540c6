// Stand-in for DanmakuFlameMaster (not served): a danmaku (a bullet message) and the view's clock.
package master.flame.danmaku.danmaku.model

/** One message: its text and look, the time it enters, and where the view has put it. */
open class BaseDanmaku(val type: Int) {
    var text: CharSequence? = null
    var textSize = 0f
    var textColor = 0
    var textShadowColor = 0
    var padding = 0
    var priority: Byte = 0
    var isLive = false
    var time = 0L

    /** Set by the view as it lays the message out: its row's top and its current left edge. */
    var top = 0f
    var left = 0f
    var width = 0f

    companion object {
        const val TYPE_SCROLL_RL = 1
    }
}

/** The view's clock in milliseconds since it started. */
class DanmakuTimer {
    var currMillisecond = 0L
}

/** A set of danmakus. */
interface IDanmakus {
    val items: List<BaseDanmaku>
}
