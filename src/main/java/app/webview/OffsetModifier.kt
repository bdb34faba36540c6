package app.webview

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Centres an indicator of the given width under the tab and animates its position
fun OffsetModifier(
    state: TabPosition,
    width: Dp
): @Composable Modifier.() -> Modifier = {
    val animated = animateDpAsState(targetValue = (state.width - width) / 2 + state.left)
    val modifier = wrapContentSize(Alignment.BottomStart)
    val indicatorModifier = modifier.offset(x = animated.value).width(width)
    indicatorModifier
}
