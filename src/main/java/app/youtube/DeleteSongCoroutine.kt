/*
 * Deletes songs from the view model's list for the current profile, asserting that profileId is
 * not null. songIds go in the fifth argument when isCopy is true, otherwise in the fourth. The
 * repository result is cast to MelteDexResult, and a different type would throw.
 */
package app.youtube

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel

suspend fun deleteSongCoroutine(
    viewModel: YoutubeSongListViewModel,
    isCopy: Boolean,
    songIds: List<String>,
) = viewModel.repository.deleteSongListDetail(
    AppSettings.profileId!!,
    viewModel.songId,
    isCopy,
    if (isCopy) emptyList() else songIds,
    if (!isCopy) emptyList() else songIds
) as MelteDexResult
