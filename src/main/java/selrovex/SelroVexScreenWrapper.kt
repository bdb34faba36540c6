/*
 * Each invocation calls SelroVexScreen with the stored view model and item-click callback, so
 * every re-entry draws the screen with the values captured at construction.
 */
package selrovex

import androidx.compose.runtime.Composable
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import n9.YoutubeSelroVexItem2

/**
 * Recomposition wrapper that re-enters SelroVexScreen with the same captured arguments.
 */
class SelroVexScreenWrapper(
    private val viewModel: YoutubeSelroVexViewModel,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
    private val changedBits: Int,
    private val unusedBits: Int,
) {
    @Composable
    operator fun invoke() {
        SelroVexScreen(viewModel, onItemClick)
    }
}
