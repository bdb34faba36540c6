/*
 * Dispatches a chosen menu entry for an item. Delete builds an AlertDialog from the current info
 * state and runs SelroVexDeleteAction only from the positive button. Edit sets the shared UI
 * action to SelectSong with the item's id and name, and Move does nothing.
 */
package selrovex

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import n9.YoutubeSelroVexItem2
import app.meltedex.MenuItem

class SelroVexMenuHandler(
    private val context: Context,
    private val uiState: MutableState<SelroVexAction>,
    private val selroVexInfoState: State<YoutubeSelroVexInfo?>,
    private val viewModel: YoutubeSelroVexViewModel,
) : (YoutubeSelroVexItem2, MenuItem) -> Unit {
    override fun invoke(item: YoutubeSelroVexItem2, menu: MenuItem) {
        if (menu == MenuItem.DeleteItem) {
            // Title and message come from the info state as read at tap time; if the info is null
            // or a field is null, that part is left off the dialog.
            val infoValue = selroVexInfoState.value
            val titleText = infoValue?.delTitle
            val delContent = infoValue?.delContent
            val cancelText = context.getString(R.string.temporarily_not)
            val okText = context.getString(R.string.youtube_import_12)

            val confirmHandler = SelroVexDeleteAction(
                viewModel = viewModel,
                item = item,
            )

            AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
                if (titleText != null) {
                    setTitle(titleText)
                }
                if (delContent != null) {
                    setMessage(delContent)
                }
                // Deletion starts only from the positive button; the negative button and cancel
                // listener are empty, so cancelling leaves the item untouched.
                setPositiveButton(okText) { _: DialogInterface, _: Int ->
                    confirmHandler()
                }
                setNegativeButton(cancelText) { _: DialogInterface, _: Int -> }
                setCancelable(true)
                setOnCancelListener { }
                create().show()
            }
        } else if (menu == MenuItem.EditItem) {
            uiState.value = SelroVexAction.SelectSong(item.id, item.name)
        } else if (menu == MenuItem.MoveItem) {
        }
    }
}
