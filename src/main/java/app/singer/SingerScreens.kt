/*
 * Shows the singer screen: an outer Material scaffold holds a top bar built from the tab id with
 * an up action, and an inner app scaffold hosts the paged singer content. Singer taps go out
 * through onOpenSingerSongList, so the caller decides where to navigate.
 */
package app.singer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.Scaffold
import com.melvozo.hikararemotecontroller.ui.paging.PagingViewModelContent
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerViewModel

@Composable
fun SingerScreen(
    tabId: Int,
    onNavigateUp: () -> Unit,
    onOpenSingerSongList: (String) -> Unit
) {
    // The Material scaffold supplies innerPadding sized to its top bar; passing it to the inner
    // scaffold keeps the content from drawing under that bar.
    androidx.compose.material.Scaffold(
        topBar = { SectionLabel(kind = tabId, onClick = onNavigateUp)() }
    ) { innerPadding ->
        Scaffold(
            modifier = Modifier.padding(innerPadding)
        ) {
            // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the
            // same view model survives recomposition.
            val singerViewModel: SingerViewModel = viewModel()
            // Keyed on the callback, the same lambda is reused until the caller passes a new
            // onOpenSingerSongList, so SingerListScreen does not get a new argument on every
            // recomposition.
            val onSingerClick = remember(onOpenSingerSongList) {
                { singer: String -> onOpenSingerSongList(singer) }
            }
            SingerListScreen(
                viewModel = singerViewModel,
                onSingerClick = onSingerClick
            )
        }
    }
}

@Composable
fun SingerListScreen(
    viewModel: SingerViewModel,
    onSingerClick: (String) -> Unit
) {
    PagingViewModelContent(
        viewModel = viewModel,
        content = { value ->
            when (value) {
                // A null value draws nothing, as does any type not matched below.
                null -> Unit
                is SingerSelection.SingerList -> {
                    Column(Modifier) {
                        SingerList(
                            list = value.singers,
                            onSingerClick = onSingerClick
                        )
                        // The 5 dp divider comes after the whole list, not between its rows.
                        Divider(thickness = 5.dp)
                    }
                }
                is SingerSelection.SingerName -> {
                    // A single name renders one row, and clicking it passes that same name on.
                    SingerRow(
                        singerName = value.name,
                        onClick = {
                            onSingerClick(value.name)
                        }
                    )
                }
                else -> Unit
            }
        }
    )
}
