/*
 * Recomputes the target offset on every tab change, and animateDpAsState animates toward it.
 * wrapContentSize keeps the fixed-width bar from stretching across the indicator slot.
 */
package app.webview

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

// Centers a thumb of fixed width under the given tab, animating between tabs
fun Modifier.thumbOffsetModifier(tabPosition: TabPosition): Modifier =
    composed {
        val thumbWidth = thumbSize.dp
        // For a tab at left 100dp that is 120dp wide: (120 - 38) / 2 + 100 = 141dp.
        val indicatorOffset by animateDpAsState((tabPosition.width - thumbWidth) / 2 + tabPosition.left)
        wrapContentSize(Alignment.TopStart)
            .offset(x = indicatorOffset)
            .width(thumbWidth)
    }
