package selrovex

import androidx.compose.runtime.Composer
import n9.YoutubeSelroVexItem2

/**
 * Recomposition wrapper that re-enters SelroVexRoute with its captured callbacks.
 */
class SelroVexScreenHost(
    private val changedBits: Int,
    private val unusedBits: Int,
    private val onDismiss: () -> Unit,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming change mask is ignored; the low bit is forced on the stored mask.
        SelroVexRoute(changedBits or 1, unusedBits, composer, onDismiss, onItemClick)
    }
}
