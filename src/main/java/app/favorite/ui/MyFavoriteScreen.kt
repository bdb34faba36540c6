/*
 * Composes the favourites page: a Scaffold whose top bar gets the back action and a shared
 * visibility flag, a body driven by the favourites view model, and a confirm dialog shown while
 * that flag is true.
 */
package app.favorite.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ConfirmDialog
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel

/** The "my_favorite" page: the user's favourites; the bar's Clear all asks, then removes them all. */
@Composable
fun MyFavoriteScreen(onBack: () -> Unit) {
    val viewModel: MyFavoriteViewModel = viewModel()
    // The same state object goes to the top bar and to each dialog lambda; it starts false, so the
    // dialog starts hidden.
    val visible = remember { mutableStateOf(false) }
    Scaffold(topBar = { SongTableLambda(onBack, visible) }) { FavoriteScreenLambda(it, viewModel) {} }
    // Reading the value here recomposes this function when the flag changes, adding or removing
    // the dialog.
    if (visible.value) {
        ConfirmDialog(
            title = R.string.song_table_10,
            onConfirm = RemoveAllLambda(viewModel, visible),
            onDismiss = HideDialogLambda(visible),
            onDismissRequest = DismissLambda(visible),
        )
    }
}
