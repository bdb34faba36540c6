/*
 * Builds full-width, fixed-height bars on a Material Surface and lays out up to three optional
 * slots inside them. TriSlotLayout always wraps its slots in SurfaceContainer, then either places
 * them in a spaced row or overlays them in a Box, depending on withPadding.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bar height in dp; SurfaceContainer converts it with .dp, so changing it resizes every bar built
 * here.
 */
val containerSize = 47f

@Composable
fun SurfaceContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier.fillMaxWidth().height(containerSize.dp),
) { content() }

// withPadding = true: slots in a row, the second one taking the remaining width;
// otherwise the slots are overlaid at start, center and end.
@Composable
fun TriSlotLayout(
    modifier: Modifier = Modifier,
    firstContent: (@Composable () -> Unit)? = null,
    secondContent: (@Composable () -> Unit)? = null,
    thirdContent: (@Composable () -> Unit)? = null,

    withPadding: Boolean = false,
) {
    SurfaceContainer(modifier) {
        if (withPadding)
            Row(
                Modifier.padding(horizontal = 10.dp),
                Arrangement.spacedBy(10.dp),
                Alignment.CenterVertically
            ) {
                firstContent?.invoke()
                // The weighted Box is placed even when secondContent is null, so it still takes
                // the leftover width and thirdContent stays at the end.
                Box(Modifier.weight(1f)) { secondContent?.invoke() }
                thirdContent?.invoke()
            }
        else Box(
            Modifier.padding(horizontal = 10.dp),
            Alignment.TopStart,
        ) {
            // Null slots add no Box; present ones are aligned independently, so wide content can
            // overlap its neighbours.
            firstContent?.let {
                Box(
                    Modifier.align(Alignment.CenterStart)
                ) { firstContent() }
            }
            secondContent?.let {
                Box(
                    Modifier.align(Alignment.Center)
                ) { secondContent() }
            }

            thirdContent?.let {
                Box(
                    Modifier.align(Alignment.CenterEnd)
                ) { thirdContent() }
            }
        }
    }
}
