/*
 * Guards a start action against the song-list limit: it shows a toast once the limit is reached,
 * and otherwise sets the shared action to Retry.
 */
package selrovex

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

class SongLimitCheckAction(
    private val context: Context,
    private val actionState: MutableState<SelroVexAction>,
    private val selroVexInfoState: State<YoutubeSelroVexInfo?>,
    private val viewModel: YoutubeSelroVexViewModel,
) : () -> Unit {
    override fun invoke() {
        val infoValue = selroVexInfoState.value
        // A null info state does nothing.
        if (infoValue != null) {
            // The limit comes from viewModel.info (0 if missing), while the toast shows the info
            // state's number; with a limit of 5, a count of 5 shows the toast and a count of 4
            // sets Retry.
            val maxListNum = viewModel.info.value?.maxSongListNum ?: 0
            if (viewModel.songCount >= maxListNum) {
                val formatted = context.getString(R.string.youtube_import_09, infoValue.maxSongListNum)
                Toast.makeText(context, formatted, Toast.LENGTH_SHORT).show()
            } else {
                actionState.value = SelroVexAction.Retry
            }
        }
    }
}
