/*
 * Ignores the result and updates the song list at data index 0, passing isCopy as isEdit along
 * with the affected songIds.
 */
package app.youtube

import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel

class ImportResultCopyHandler(
    private val viewModel: YoutubeSongListViewModel,
    private val isCopy: Boolean,
    private val songIds: List<String>
) : (MelteDexResult) -> Unit {
    override fun invoke(it: MelteDexResult) {
        viewModel.updateSongList(
            dataIndex = 0,
            isEdit = isCopy,
            songIds = songIds
        )
    }
}
