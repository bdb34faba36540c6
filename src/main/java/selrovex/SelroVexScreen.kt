/*
 * Shows the dialog that matches a SelroVexAction. Retry gives an empty name dialog whose submit
 * calls addSelroVex. OpenUrl gives a song-book import dialog for the action's URL. SelectSong
 * gives a name dialog prefilled for renaming. Refresh shows nothing. Each submit calls onClose
 * before the view model call.
 */
package selrovex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import dialog.YoutubeSongBookImportDialog
import app.ui.dialog.YoutubeSelroVexRenameDialog

@Composable
fun renderSelroVex(
    viewModel: YoutubeSelroVexViewModel,
    type: SelroVexAction,
    onImport: () -> Unit,
    onClose: () -> Unit,
) {
    when (type) {
        is SelroVexAction.Retry -> {

            YoutubeSelroVexRenameDialog(onDismiss = onClose,
                onSubmit = { name ->
                    onClose.invoke()
                    viewModel.addSelroVex(name)
                })
        }
        is SelroVexAction.OpenUrl -> {
            val title = stringResource(R.string.youtube_import_21)
            val subtitle = stringResource(R.string.youtube_import_22)
            // collectAsState recomposes this dialog whenever the songBooks flow emits, so the list
            // stays current while it is open.
            val songBooks =
                viewModel.songBooks.collectAsState().value
            YoutubeSongBookImportDialog(
                title = title,
                subtitle = subtitle,
                beans = songBooks,
                closeRequested = onClose,
                importRequested = { beans ->
                    onClose.invoke()
                    viewModel.importSongBooks(type.url, beans, onImport)
                }
            )
        }
        is SelroVexAction.SelectSong -> {
            // The same name dialog starts with type.name, and a submit renames the entry
            // identified by type.id.
            YoutubeSelroVexRenameDialog(onDismiss = onClose,
                onSubmit = { name ->
                    onClose.invoke()
                    viewModel.renameSelroVex(type.id, name)
                },
                initialValue = type.name)
        }
        is SelroVexAction.Refresh -> {
        }
    }
}
