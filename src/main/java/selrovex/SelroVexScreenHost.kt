package selrovex

import androidx.compose.runtime.Composable
import n9.YoutubeSelroVexItem2

/**
 * Recomposition wrapper that re-enters SelroVexRoute with its captured callbacks.
 */
class SelroVexScreenHost(
    private val changedBits: Int,
    private val unusedBits: Int,
    private val onDismiss: () -> Unit,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The incoming change mask is ignored; the low bit is forced on the stored mask.
        SelroVexRoute(onDismiss, onItemClick)
    }
}
