// Stand-in for DanmakuFlameMaster's DanmakuView (not served): a view that scrolls the messages it
// is given from right to left. Each message enters at the right edge at its time and crosses the
// view in 4 s times the scroll speed factor; it takes the first row where it overlaps no message
// still entering (or the row with the most room when overlapping is allowed for its type), and it
// leaves once it has passed the left edge. Only the members the app calls.
package master.flame.danmaku.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.text.TextPaint
import android.view.View
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class DanmakuView(context: Context) : View(context) {
    private var callback: DrawHandler.Callback? = null
    private var config: DanmakuContext? = null
    private val danmakus = mutableListOf<BaseDanmaku>()
    private val timer = DanmakuTimer()
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var startedAt = -1L
    var drawingCacheEnabled = false
        private set

    /**
     * Only recorded; this view always draws without a cache, unlike the library.
     */
    fun enableDanmakuDrawingCache(enable: Boolean) { drawingCacheEnabled = enable }

    fun setCallback(callback: DrawHandler.Callback) { this.callback = callback }

    /** Takes the parser's danmakus and settings, then reports that the view is ready. */
    fun prepare(parser: BaseDanmakuParser, config: DanmakuContext) {
        this.config = config
        danmakus += parser.parse().items
        // Posted to the main thread here; the library reports prepared from its own drawing
        // thread.
        post { callback?.prepared() }
    }

    fun start() {
        startedAt = SystemClock.uptimeMillis()
        invalidate()
    }

    /**
     * Wall time since start here; the library's timer also follows pause and seek.
     */
    fun getCurrentTime(): Long = if (startedAt < 0) 0 else SystemClock.uptimeMillis() - startedAt

    fun addDanmaku(danmaku: BaseDanmaku) {
        synchronized(danmakus) { danmakus += danmaku }
        postInvalidate()
    }

    /** The messages on screen now, laid out at their current place. */
    fun getCurrentVisibleDanmakus(): IDanmakus = Danmakus(0, false).also { visible ->
        layoutAt(getCurrentTime())
        synchronized(danmakus) { visible.items += danmakus.filter { it.time <= getCurrentTime() && it.left + it.width > 0 } }
    }

    private fun durationOf() = (4000 * (config?.scrollSpeedFactor ?: 1f)).toLong()

    /** Places each started message on its row and at the left edge it has reached at [now]. */
    private fun layoutAt(now: Long) {
        val margin = config?.margin ?: 0
        val rowEnds = mutableMapOf<Int, Float>()
        synchronized(danmakus) {
            danmakus.removeAll { it.time + durationOf() < now && it.left + it.width < 0 }
            for (d in danmakus.sortedBy { it.time }) {
                if (d.time > now) continue
                paint.textSize = d.textSize
                d.width = paint.measureText(d.text.toString()) + 2 * d.padding
                val height = paint.fontSpacing + 2 * d.padding
                val speed = (width + d.width) / durationOf()
                d.left = width - (now - d.time) * speed
                val rows = maxOf(1, (this.height / height).toInt())
                // The first row whose last message has fully entered, with the margin kept; else
                // the row with the most room.
                val row = (0 until rows).firstOrNull { (rowEnds[it] ?: -Float.MAX_VALUE) + margin <= d.left }
                    ?: (0 until rows).minBy { rowEnds[it] ?: 0f }
                d.top = row * height
                rowEnds[row] = d.left + d.width
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val now = getCurrentTime()
        layoutAt(now)
        timer.currMillisecond = now
        callback?.updateTimer(timer)
        synchronized(danmakus) {
            for (d in danmakus) if (d.time <= now && d.left + d.width > 0) config?.cacheStuffer?.drawDanmaku(d, canvas, d.left, d.top, paint)
        }
        callback?.drawingFinished()
        if (startedAt >= 0) postInvalidateOnAnimation()
    }
}
