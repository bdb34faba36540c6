/*
 * Lists the current profile's favorite songs with five song actions, and reloads the list on each
 * Submit dispatch from PlaybackViewModel and through the job started with
 * scheduleRefreshOnUserChangedSuspend.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.myfavorite

import androidx.lifecycle.viewModelScope
import app.paging.Page
import app.qrscan.AppSettings
import app.remote.UiAction
import app.remote.UiEvent
import app.songlist.scheduleRefreshOnUserChangedSuspend
import app.songlist.SongAction
import app.songlist.SongInfoViewModelBase
import app.viewmodel.PlaybackViewModel
import app.viewmodel.startJob
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class MyFavoriteViewModel : SongInfoViewModelBase() {

    override fun getActions() = listOf(
        SongAction.ToggleFavorite,
        SongAction.AddToPlaylist,
        SongAction.RemoveFromPlaylist,
        SongAction.ShareSong,
        SongAction.DownloadSong
    )

    init {

        // Collecting in viewModelScope ends when this view model is cleared.
        viewModelScope.launch {
            PlaybackViewModel.eventFlow.filterIsInstance<UiEvent.Dispatch>()
                .filter { it.action == UiAction.Submit }.collect {
                    refresh()
                }
        }
        startJob { scheduleRefreshOnUserChangedSuspend() }
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Page<SongInfo> {
        val result = launchAndAwait {
            // page and pageSize go unused, so the whole favorite list comes back from one call.
            songRepository.getUserFavoriteSongList(AppSettings.profileId ?: "")
        }
        // Only content is set, so pageNumber and hasNext take Page's defaults.
        return Page(
            content = result.list
        )
    }
}
