// Stand-in for DanmakuFlameMaster (not served): the danmaku settings, the factory of danmakus, the
// parser's result set and the drawer of one danmaku; only the members the app calls.
package master.flame.danmaku.danmaku.model.android

import android.graphics.Canvas
import android.text.TextPaint
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus

class DanmakuContext private constructor() {
    var cacheStuffer: BaseCacheStuffer = SimpleTextCacheStuffer()
    /** Horizontal gap in pixels kept between two messages on one row. */
    var margin = 0
    /** How much longer than the base duration a message takes to cross the view. */
    var scrollSpeedFactor = 1.0f
    /** The most messages on screen at once; -1 for no limit. */
    var maximumVisibleSize = -1
    /** Whether a message may be laid over another, by danmaku type. */
    var overlapping: Map<Int, Boolean> = emptyMap()

    @JvmField
    val mDanmakuFactory = DanmakuFactory()

    /**
     * The proxy is ignored here, whereas the library hands it to the stuffer.
     */
    fun setCacheStuffer(stuffer: BaseCacheStuffer, proxy: Any?) = apply { cacheStuffer = stuffer }
    fun setDanmakuMargin(m: Int) = apply { margin = m }
    fun setScrollSpeedFactor(factor: Float) = apply { scrollSpeedFactor = factor }
    /**
     * Only stored: the view here never caps the number on screen, unlike the library.
     */
    fun setMaximumVisibleSizeInScreen(size: Int) = apply { maximumVisibleSize = size }
    fun preventOverlapping(map: Map<Int, Boolean>) = apply { overlapping = map }

    companion object {
        @JvmStatic
        fun create() = DanmakuContext()
    }
}

class DanmakuFactory {
    fun createDanmaku(type: Int): BaseDanmaku = BaseDanmaku(type)
}

class Danmakus(val sortType: Int, val duplicateMergingEnabled: Boolean) : IDanmakus {
    override val items = mutableListOf<BaseDanmaku>()
}

/** Draws one danmaku at its place; the app's subclass styles the text. */
abstract class BaseCacheStuffer {
    abstract fun drawDanmaku(danmaku: BaseDanmaku, canvas: Canvas, left: Float, top: Float, paint: TextPaint)
}

open class SimpleTextCacheStuffer : BaseCacheStuffer() {
    open fun drawText(danmaku: BaseDanmaku, lineText: String?, canvas: Canvas, left: Float, top: Float, paint: TextPaint) {
        canvas.drawText(lineText ?: danmaku.text.toString(), left, top - paint.ascent(), paint)
    }

    override fun drawDanmaku(danmaku: BaseDanmaku, canvas: Canvas, left: Float, top: Float, paint: TextPaint) {
        paint.textSize = danmaku.textSize
        paint.color = danmaku.textColor
        drawText(danmaku, null, canvas, left + danmaku.padding, top + danmaku.padding, paint)
    }
}
