/*
 * Exposes the current profile's YouTube song books to a screen. It offers a lazily built paged
 * flow, a StateFlow of all books observed from the DAO, and the latest info the remote mediator
 * reported. Add, rename and import requests run through SnackbarHelper.launchRequest, each with
 * its own handler or none. AppSettings.profileId is read when songBooks is initialised and when
 * songs is first read, and without a profile both stay empty.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn
import app.qrscan.AppSettings
import n9.YoutubeSelroVexItem2
import app.songlist2.SelroVexFlow
import app.songlist2.SelroVexListFlow
import app.songlist2.SelroVexLookup
import songlist2.SelroVexRemoteMediator
import app.songlist2.YoutubeSelroVexRepository
import app.viewmodel.BaseViewModel
import app.meltedex.SnackbarHelper
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexResult
import selrovex.AddSelroVexResultHandler
import selrovex.ImportResultCallback
import selrovex.ImportSelroVexContinuation
import selrovex.RenameSelroVexContinuation
import selrovex.addSelroVexCoroutine

class YoutubeSelroVexViewModel(val repository: YoutubeSelroVexRepository) : BaseViewModel() {

    val infoState = MutableStateFlow<YoutubeSelroVexInfo?>(null)

    // Paged songs of the current profile; stays empty when no profile is set.
    @OptIn(ExperimentalPagingApi::class)
    val songs by lazy {
        val profileId = AppSettings.profileId
        if (profileId == null) {
            emptyFlow()
        } else {
            // After each mediator load, its callback stores the list size in songCount and
            // publishes the result to infoState, so info and songCount follow the latest load.
            val remoteMediator = SelroVexRemoteMediator(
                profileId,
                repository.api,
                repository.dao,
            ) { songCount = it.list.size; infoState.value = it }
            // The initial load is set to 20, matching the page size, instead of Paging's default
            // of three pages.
            val pagingFlow = Pager(
                PagingConfig(pageSize = 20, initialLoadSize = 20),
                remoteMediator = remoteMediator,
            ) {
                // The Pager calls this factory for each new paging source it needs, such as after
                // an invalidation.
                SelroVexLookup(repository, profileId)()
            }.flow
            // cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them
            // instead of reloading.
            SelroVexFlow(pagingFlow).cachedIn(viewModelScope)
        }
    }

    val info = infoState.asStateFlow()

    /**
     * This is set only by the mediator callback above and stays 0 until the first load.
     */
    var songCount = 0

    /**
     * Eagerly starts collecting at once in viewModelScope, and distinctUntilChanged drops
     * emissions equal to the previous list.
     */
    val songBooks: StateFlow<List<YoutubeSelroVexItem2>> = AppSettings.profileId?.let { profileId ->
        SelroVexListFlow(repository.dao.observeSong(profileId)).distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    } ?: MutableStateFlow(emptyList())

    /** The paged song books, as the screen reads them. */
    val value get() = songs

    val selroVexInfo get() = info

    /** Creates a song book named [name]; the count of books grows when the server takes it. */
    fun addSelroVex(name: String) = SnackbarHelper.launchRequest(this, null, false, AddSelroVexResultHandler(this)) {
        // If the coroutine returns anything other than YoutubeSelroVexResult, this cast throws
        // inside the request block.
        addSelroVexCoroutine(this@YoutubeSelroVexViewModel, name) as YoutubeSelroVexResult
    }

    /**
     * No result handler is passed, so the rename's result is not delivered anywhere.
     */
    fun renameSelroVex(id: String, name: String) =
        SnackbarHelper.launchRequest<Any?>(this, null, false, null) { RenameSelroVexContinuation(this@YoutubeSelroVexViewModel, id, name)() }

    /** Imports the video at [url] into [books], then calls [onImport]. */
    fun importSongBooks(url: String, books: List<YoutubeSelroVexItem2>, onImport: () -> Unit) =
        SnackbarHelper.launchRequest(this, null, false, ImportResultCallback(onImport)) {
            // Only the books' ids are sent, and the result is cast to MelteDexResult before
            // ImportResultCallback receives it.
            ImportSelroVexContinuation(this@YoutubeSelroVexViewModel, url, books.map { it.id })() as com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
        }
}
