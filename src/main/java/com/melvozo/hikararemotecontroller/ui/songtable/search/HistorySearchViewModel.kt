/*
 * Supplies the song list with the profile's recent search records, fetched on a background call
 * and returned whole as one page.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.search

import app.network.service.SearchServiceDelegate
import app.qrscan.AppSettings
import app.songlist.SongInfoViewModelBase
import app.viewmodel.doOnBackground
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

class HistorySearchViewModel(private val searchRepository: SearchServiceDelegate = SearchServiceDelegate()) : SongInfoViewModelBase() {

    override suspend fun loadPage(page: Int, pageSize: Int): app.paging.Page<SongInfo> {
        val response = doOnBackground {
            val profileId = AppSettings.profileId.orEmpty()
            searchRepository.getRecentSearchRecords(profileId)
        }
        // The page and pageSize arguments are not used, so every load returns the same full record
        // list.
        return app.paging.Page(response.list)
    }
}
