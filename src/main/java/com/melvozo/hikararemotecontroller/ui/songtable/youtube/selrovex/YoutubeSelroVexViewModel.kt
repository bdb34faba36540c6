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

class YoutubeSelroVexViewModel(private val repository: YoutubeSelroVexRepository) : BaseViewModel() {

    val infoState = MutableStateFlow<YoutubeSelroVexInfo?>(null)

    // Paged songs of the current profile; stays empty when no profile is set.
    @OptIn(ExperimentalPagingApi::class)
    val songs by lazy {
        // The profile id is read once, on first access; a later profile change is not reflected in
        // this flow.
        val profileId = AppSettings.profileId
        if (profileId == null) {
            emptyFlow()
        } else {
            val remoteMediator = SelroVexRemoteMediator(
                profileId,
                repository.api,
                repository.dao,
            ) { songCount = it.list.size; infoState.value = it }
            val pagingFlow = Pager(
                PagingConfig(pageSize = 20, initialLoadSize = 20),
                remoteMediator = remoteMediator,
            ) {
                SelroVexLookup(repository, profileId)
            }.flow
            // cachedIn keeps loaded pages across collectors and rotation until viewModelScope is
            // cancelled.
            SelroVexFlow(pagingFlow).cachedIn(viewModelScope)
        }
    }

    val info = infoState.asStateFlow()

    /**
     * Stays 0 until the mediator's callback first runs.
     */
    var songCount = 0

    /**
     * Also fixed at construction: with no profile this stays an empty list that nothing updates.
     */
    val songBooks: StateFlow<List<YoutubeSelroVexItem2>> = AppSettings.profileId?.let { profileId ->
        SelroVexListFlow(repository.dao.observeSongBooks(profileId)).distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    } ?: MutableStateFlow(emptyList())
}
