/*
 * Runs keyword song searches through the paging base and keeps the hot keyword list. search checks
 * the keyword, clears the result state, stores the keyword, saves it in the background and then
 * calls refresh, so loadPage pages through results for it. Hot keywords are copied to a companion
 * field so that later instances start with them.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.search

import app.network.service.SearchServiceDelegate
import app.qrscan.AppSettings
import app.songlist.SongInfoViewModelBase
import app.viewmodel.NoOpBlock
import app.viewmodel.doOnBackground
import app.viewmodel.startJob
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SearchViewModel(
    val searchRepository: SearchServiceDelegate = SearchServiceDelegate()
) : SongInfoViewModelBase() {

    companion object {
        // Hot keywords kept across instances
        var hotSearchKeywords = emptyList<HotSearchKeyword>()
    }

    var keyword = ""
        private set


    val hotKeywords = MutableStateFlow(hotSearchKeywords)

    val songResults = MutableStateFlow<List<SongInfo>>(emptyList())

    val suggestions = MutableStateFlow<List<String>>(emptyList())

    val searchEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val pageRequests = MutableSharedFlow<Unit?>(extraBufferCapacity = 16)

    val noResults = MutableStateFlow(false)

    init {
        launchBlock({ keywords: List<HotSearchKeyword> ->
            hotKeywords.value = keywords
        }) {
            doOnBackground {
                searchRepository.getHotSearchKeywords(AppSettings.profileId.orEmpty())
            }.list
        }

        // Copies every hot keyword update into the companion, so the next instance's hotKeywords
        // starts from it.
        startJob {
            hotKeywords.collect { hotSearchKeywords = it }
        }

        startJob {
            // Any page request, including the null that search emits, clears the suggestions.
            pageRequests.collect { suggestions.value = emptyList() }
        }
    }

    fun search(
        page: Int,
        keyword: String,
    ) {
        if (keyword.isEmpty()) {
            showError(R.string.song_table_01)

            return
        }
        pageRequests.tryEmit(null)
        noResults.value = false
        songResults.value = emptyList()
        // The keyword is stored before refresh because loadPage reads this field rather than
        // taking it as an argument.
        this.keyword = keyword

        launchRequest(NoOpBlock) {
            doOnBackground {
                searchRepository.saveSearchKeyword(AppSettings.profileId.orEmpty(), keyword, page)
            }
        }
        refresh()
        searchEvents.tryEmit(Unit)
    }

    override suspend fun loadPage(page: Int, pageSize: Int): app.paging.Page<SongInfo> {
        // Before any search the keyword is empty, so a load returns an empty page without a
        // network call.
        if (keyword.isEmpty()) return app.paging.Page(emptyList())
        val response = doOnBackground {
            val profileId = AppSettings.profileId.orEmpty()
            searchRepository.searchAccompaniments(profileId, keyword, 2, page, pageSize)
        }
        // Only an empty or failed first page sets noResults; an empty later page leaves it
        // unchanged.
        if (response.isSuccess && response.list.isNotEmpty()) {

        }else if (page == 1) {
            noResults.value = true
        }

        return app.paging.Page(page, response.list, response.hasMore)
    }
}
