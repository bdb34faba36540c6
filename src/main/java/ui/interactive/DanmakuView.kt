/*
 * Embeds a scrolling-comment view in Compose. renderDanmaku converts sizes to pixels with the
 * current density and takes the onSurface color at 75% alpha. A local factory class captures these
 * values and, when AndroidView calls it, builds the view: it configures a DanmakuContext, attaches
 * a DanmakuViewCallback that shares the coroutine scope, EventHolder and context, and prepares the
 * view with the empty-result parser. AndroidView runs the factory when it creates the view, so the
 * view keeps the values captured at that moment.
 */
package ui.interactive

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import kotlin.math.roundToInt

object DanmakuView {

    @Composable
    fun renderDanmaku(modifier: Modifier, state: EventHolder) {
        val coroutineScope = rememberCoroutineScope()
        val localDensity = LocalDensity
        // At density 2 with font scale 1, 14sp becomes 28f pixels.
        val textSize = with(localDensity.current) { 14.sp.toPx() }
        val textColor = MaterialTheme.colors.onSurface.copy(alpha = 0.75f)
        val marginRight = with(localDensity.current) { 10.dp.roundToPx() }
        val density = localDensity.current
        val wideSpacing = 5f
        // At density 2.625, 5dp is 13.125px, which rounds to 13.
        val horizontalMargin = with(density) { wideSpacing.dp.toPx() }.roundToInt()
        val verticalMargin = with(localDensity.current) { 3.dp.toPx() }.roundToInt()
        val textShadowRadius = with(localDensity.current) { wideSpacing.dp.toPx() }.roundToInt()

        class DanmakuViewFactory : (Context) -> master.flame.danmaku.ui.widget.DanmakuView {
            override fun invoke(p1: Context): master.flame.danmaku.ui.widget.DanmakuView {
                val context = p1
                val danmakuContext = DanmakuContext.create()
                // The cache stuffer gets the color as an ARGB int, plus the vertical margin and
                // shadow radius in pixels.
                val cacheStuffer = DanmakuCacheStuffer(textColor.toArgb(), verticalMargin, textShadowRadius)
                danmakuContext.setCacheStuffer(cacheStuffer, null)
                danmakuContext.setDanmakuMargin(horizontalMargin)
                danmakuContext.setScrollSpeedFactor(2.0f)
                danmakuContext.setMaximumVisibleSizeInScreen(-1)
                val overlappingMap = mapOf(Pair(1, true))
                danmakuContext.preventOverlapping(overlappingMap)
                val parser: BaseDanmakuParser = DanmakuConfigProvider()
                val danmakuView = master.flame.danmaku.ui.widget.DanmakuView(context)
                danmakuView.enableDanmakuDrawingCache(true)
                // The callback is attached before prepare, so it is already registered when the
                // view starts preparing.
                danmakuView.setCallback(
                    DanmakuViewCallback(danmakuView, coroutineScope, state, danmakuContext, textSize, marginRight)
                )
                danmakuView.prepare(parser, danmakuContext)
                return danmakuView
            }
        }

        AndroidView(DanmakuViewFactory(), modifier)
    }
}
