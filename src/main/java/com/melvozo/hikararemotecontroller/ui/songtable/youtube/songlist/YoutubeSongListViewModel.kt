/*
 * Backs a screen listing the songs of one YouTube song list, identified by the saved-state "id".
 * The lazily created paging adapter fetches pages through load. Each page replaces the shared list
 * info and adds to the status-detail map used to label invalid songs. updateSongList patches the
 * cached total and the loaded items after an edit, while toggleSongs sends add or delete requests.
 * A separate flow exposes the profile's other song lists, and default lists refresh whenever the
 * playback event stream reports Idle.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.remote.UiEvent
import app.songlist.SongAction
import app.songlist.SongListBaseViewModel
import app.viewmodel.PlaybackViewModel

import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongListInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeStatusDetail
import com.melvozo.hikararemotecontroller.ui.paging.Page
import com.melvozo.hikararemotecontroller.ui.paging.PagingListAdapter

import app.meltedex.SnackbarHelper

import app.youtube.deleteSongCoroutine
import app.youtube.ImportResultMoveHandler
import app.youtube.SelectedSongFilter

import app.songlist2.SongListDetailService
import app.songlist2.YoutubeSelroVexRepository
import app.qrscan.AppSettings

import n9.YoutubeSelroVexItem2
import n9.YoutubeSongItem2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.concurrent.ConcurrentHashMap

class YoutubeSongListViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SongListDetailService,
    private val selroVexRepository: YoutubeSelroVexRepository,
) : SongListBaseViewModel<YoutubeSongItem2>() {
    /**
     * Non-null asserted: creating this view model without an "id" argument throws.
     */
    private val selroVexId = savedStateHandle.get<String>("id")!!
    val songId get() = selroVexId
    private val infoState = MutableStateFlow<YoutubeSongListInfo?>(null)
    val infoFlow = infoState.asStateFlow()
    /**
     * The one-slot buffer lets the non-suspending tryEmit in updateSongList hand off a value while
     * a collector is still busy.
     */
    private val pageRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val pageRequestFlow = pageRequests.asSharedFlow()
    private val pager2 by lazy {PagingListAdapter<YoutubeSongItem2>(viewModelScope){ load(it) }}
    /**
     * Filled from every loaded page before that page's songs are mapped, so a song with a status
     * other than 1 can look up its detail by status code.
     */
    private val statusDetails by lazy {ConcurrentHashMap<Int, YoutubeStatusDetail>()}
    private val actions2 = listOf(SongAction.ToggleFavorite, SongAction.AddToPlaylist, SongAction.RemoveFromPlaylist, SongAction.RenameSong)

    // 其他歌单列表（不含当前歌单）
    val selroVexListFlow: StateFlow<List<YoutubeSelroVexItem2>> = AppSettings.profileId.let{ profileId ->
        when(profileId){
            // With no profile id there is nothing to query, so a fixed empty list is exposed;
            // otherwise the repository flow skips repeated identical lists and starts eagerly with
            // an empty initial value.
            null -> MutableStateFlow(emptyList())
            else -> selroVexRepository.selroVexList(profileId)
                .distinctUntilChanged()
                .map { books -> books.filter { it.id != selroVexId } }
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }
    }

    init {
        // A missing flag counts as a normal list, which gets no Idle refresh.
        val default = savedStateHandle.get<Boolean>("default") ?: false
        if (default) { // 默认歌单：收到 Idle 事件时刷新列表
            viewModelScope.launch {
                PlaybackViewModel.eventFlow.filterIsInstance<UiEvent.Idle>().collectLatest {
                    refresh()
                }
            }
        }
    }

    suspend fun load(page: Any?): Page<YoutubeSongItem2> {
        // Any key that is not a String, including the null of the first load, falls back to page
        // "0".
        val echoFieldPage = page as? String ?: "0"
        val playlist = launchAndAwait { repository.getSongList(selroVexId, echoFieldPage) }
        // Each fetch overwrites the info, so infoFlow always reflects the most recently loaded
        // page.
        infoState.value = playlist
        playlist.statusDetailList.forEach { detail -> statusDetails[detail.status] = detail }
        val item = playlist.songList.lastOrNull()
        // The next key is the last song's id only while isNp is set; a null key ends paging, and
        // an empty page also yields null.
        return Page(
            key = if (playlist.isNp) item?.id else null,
            list = playlist.songList.map { dbSongItem ->
                val status = dbSongItem.status
                // Status 1 means valid; any other status must already be in statusDetails, because
                // getValue throws for an unknown code.
                YoutubeSongItem2(
                    itemId = dbSongItem.id,
                    videoId = dbSongItem.videoId,
                    image = dbSongItem.image,
                    displayTime = dbSongItem.displayTime,
                    isLive = dbSongItem.isLive == 1,
                    createdDate = dbSongItem.createdDate,
                    isValid = (1 == dbSongItem.status),
                    statusDetail = if (status != 1) statusDetails.getValue(status) else null,
                    singer = dbSongItem.author,
                    songName = dbSongItem.title,
                    songId = dbSongItem.songId
                )
            }
        )
    }

    fun updateSongList(dataIndex: Int, isEdit: Boolean, songIds: List<String>) {
        val which = dataIndex; val status = isEdit; val songInfoList = songIds
        pageRequests.tryEmit(which)
        // Index 0 only emits the page request; other indexes also patch the total and the loaded
        // items.
        if (which != 0) {
            // Example: allNum 20 and three ids with isEdit false gives 17; with isEdit true the
            // total becomes 3.
            infoState.update { it?.copy(allNum = if (status == false) it.allNum - songInfoList.size else songInfoList.size) }
            pagingAdapter.pagedItems.removeAll(SelectedSongFilter(songInfoList.toSet(), status))
        }
    }

    override fun onSongAction(song: YoutubeSongItem2, action: SongAction) {
        when(action){
            // Renaming is handled here as a toggle with add set to false; every other action goes
            // to the base class.
            SongAction.RenameSong -> toggleSongs(listOf(song.songId), false)
            else -> super.onSongAction(song, action)
        }
    }

    fun toggleSongs(songIdList: List<String>, add: Boolean) {
        // The add flag and id list go both to the result handler and to the request coroutine.
        SnackbarHelper.launchRequest(this, null, false, ImportResultMoveHandler(this, add, songIdList), { deleteSongCoroutine(this@YoutubeSongListViewModel, add, songIdList) })
    }

    override val pagingAdapter: PagingListAdapter<YoutubeSongItem2> get() = pager2

    /**
     * Always reports not loading.
     */
    override val isLoading: Boolean get() = false

    /**
     * Returns the same four actions on every call.
     */
    override fun getActions() = actions2
}
