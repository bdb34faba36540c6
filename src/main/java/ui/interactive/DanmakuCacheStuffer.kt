package ui.interactive

import android.graphics.Canvas
import android.text.TextPaint
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer

/**
 * Draws each danmaku's text in the theme's text colour with a soft shadow, moved down by the
 * vertical margin so that rows keep a gap between them.
 */
class DanmakuCacheStuffer(
    private val textColor: Int,
    private val verticalMargin: Int,
    private val shadowRadius: Int,
) : SimpleTextCacheStuffer() {
    override fun drawText(danmaku: BaseDanmaku, lineText: String?, canvas: Canvas, left: Float, top: Float, paint: TextPaint) {
        // Replaces whatever colour each danmaku carries, so every text is drawn in the theme
        // colour.
        paint.color = textColor
        // Zero x and y offsets centre the shadow on the glyphs, which makes a halo rather than a
        // drop shadow.
        paint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, danmaku.textShadowColor)
        // Only the drawing position moves. For example, with a margin of 6 px, text meant for top
        // 10 is drawn at 16.
        super.drawText(danmaku, lineText, canvas, left, top + verticalMargin, paint)
    }
}
