/*
 * Loads pages of YouTube shares for the current profile into a song list that offers a fixed set
 * of song actions. The list reloads on every Idle event from the playback event flow, and the job
 * started in init schedules refreshes on user change. loadPage fetches one page through the
 * repository, updates emptyState and maps each share to the list's item type.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.youtube

import androidx.lifecycle.viewModelScope
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.paging.Page
import app.qrscan.AppSettings
import app.remote.UiEvent
import app.songlist.scheduleRefreshOnUserChangedSuspend
import app.songlist.SongAction
import app.songlist.SongInfoViewModelBase
import app.viewmodel.PlaybackViewModel

class MelteDexViewModel : SongInfoViewModelBase() {

    // True while the first page came back without any songs.
    val emptyState = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            // Each Idle event calls refresh; collectLatest cancels a block still running when the
            // next Idle event arrives.
            PlaybackViewModel.eventFlow.filterIsInstance<UiEvent.Idle>().collectLatest {
                refresh()
            }
        }
        startJob(this) { scheduleRefreshOnUserChangedSuspend() }
    }

    private val sourceTypes = listOf(
        SongAction.ToggleFavorite,
        SongAction.AddToPlaylist,
        SongAction.RemoveFromPlaylist,
        SongAction.RenameSong,
    )

    /**
     * Returns the same four actions on every call, in the order listed.
     */
    override fun getActions(): List<SongAction>
        = sourceTypes

    override suspend fun loadPage(pageNumber: Int, pageSize: Int): Page<SongInfo> {
        val result = launchAndAwait {
            songRepository.getYoutubeShareList(
                AppSettings.profileId.orEmpty(),
                pageNumber,
                pageSize,
            )
        }
        // Only page 1 can set this to true, and any later page sets it to false; page 2 arriving
        // empty still gives false.
        emptyState.value = pageNumber == 1 && result.list.isEmpty()
        // A next page needs both the server's hasMore flag and a full page. With pageSize 20, 20
        // items and hasMore give true, but 15 items with hasMore give false.
        return Page(pageNumber, result.list.map(::shareItem), hasNextPage = result.hasMore && result.list.size >= pageSize)
    }

    /** A received share as the list's song item: its id is the share's songId, which removing it sends. */
    private fun shareItem(it: YoutubeSongItem) = n9.YoutubeSongItem(it.id, it.videoId, it.image, it.displayTime, it.isLive == 1,
        it.createdDate, it.status == 1, null, it.author, it.title, it.songId)
}
