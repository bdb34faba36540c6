/*
 * Copies or moves songs into targetIds for the current profile, asserting that profileId is not
 * null. When isCopy is true, songIds go in the fifth argument and the fourth is empty; when it is
 * false, the positions swap.
 */
package app.youtube

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel

suspend fun copySongCoroutine(
    viewModel: YoutubeSongListViewModel,
    isCopy: Boolean,
    songIds: List<String>,
    targetIds: List<String>
) = viewModel.repository.copySongListDetail(
    AppSettings.profileId!!,
    viewModel.songId,
    isCopy,
    if (isCopy) emptyList() else songIds,
    if (!isCopy) emptyList() else songIds,
    targetIds
)
