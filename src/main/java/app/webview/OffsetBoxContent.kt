/*
 * Draws a square thumb whose size comes from the enclosing scope's maxWidth. Its position comes
 * from an AbsoluteOffsetLambda built on the given swipe state.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.OffsetBoxContent(visibleState: SwipeableState<Boolean>) {
    // Keyed on the swipe state, so the same offset lambda is reused across recompositions. The
    // lambda form of absoluteOffset reads the offset at placement time.
    val offsetLambda = remember(visibleState) {
        AbsoluteOffsetLambda(visibleState)
    }
    // Padding comes after size, so the background fills only the inner square. For example,
    // maxWidth 40dp and borderWidth 2dp draw a 36dp thumb.
    Box(
        Modifier.absoluteOffset(offsetLambda)
            .size(maxWidth)
            .padding(borderWidth)
            .background(thumbColor, thumbShape)
            .clip(thumbShape),
    )
}
