/*
 * Feeds the holder's texts into a danmaku view as live scrolling items. The view is started, and
 * the texts are collected, only once the view reports that it is prepared. The collecting
 * coroutine runs in the given scope, so that scope decides how long new danmaku keep arriving. The
 * other callback methods do nothing.
 */
package ui.interactive

import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * Starts the danmaku view once it is prepared, then turns each text the holder emits into a
 * right-to-left danmaku that enters now.
 */
class DanmakuViewCallback(
    private val danmakuView: DanmakuView,
    private val scope: CoroutineScope,
    private val state: EventHolder,
    private val context: DanmakuContext,
    private val textSize: Float,
    private val marginRight: Int,
) : DrawHandler.Callback {
    override fun prepared() {
        danmakuView.start()
        scope.launch {
            // Collection begins only after start(), so no danmaku is ever added to a view that has
            // not started.
            state.events.collect { text ->
                val danmaku = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
                danmaku.text = text
                danmaku.textSize = textSize
                danmaku.textShadowColor = Color.BLACK
                // Padding is half the right margin. For example, a margin of 24 gives a padding of
                // 12.
                danmaku.padding = marginRight / 2
                danmaku.isLive = true
                // Stamping the view's current time makes the item due straight away, rather than
                // at an earlier or later point on the view's clock.
                danmaku.time = danmakuView.getCurrentTime()
                danmakuView.addDanmaku(danmaku)
            }
        }
    }

    override fun updateTimer(timer: DanmakuTimer) = Unit

    override fun danmakuShown(danmaku: BaseDanmaku) = Unit

    override fun drawingFinished() = Unit
}
