/*
 * Composable that pads a Box by the given values and shows SelroVexScreen inside it, using a view
 * model it obtains itself.
 */
package selrovex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import n9.YoutubeSelroVexItem2

class SelroVexViewModelContent(
    private val paddingValues: PaddingValues,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
    private val flags: Int,
) {

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(paddingValues)) {
            // hiltViewModel, imported as viewModel, fetches the view model from the current
            // ViewModelStoreOwner, so recompositions reuse one instance rather than creating a new
            // one each time.
            val viewModel: YoutubeSelroVexViewModel = viewModel()
            SelroVexScreen(viewModel, onItemClick)
        }
    }
}
