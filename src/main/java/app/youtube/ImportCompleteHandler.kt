/*
 * Ignores the result; it dismisses the dialog first and then refreshes the view model.
 */
package app.youtube

import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel

class ImportCompleteHandler(
    private val onDismiss: () -> Unit,
    private val viewModel: YoutubeSongListViewModel,
) : (MelteDexResult) -> Unit {
    override fun invoke(it: MelteDexResult) {
        onDismiss()
        viewModel.refresh()
    }
}
