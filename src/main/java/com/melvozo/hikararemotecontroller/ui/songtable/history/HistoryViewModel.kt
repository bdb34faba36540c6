/*
 * Loads play records page by page: the page number and size passed to loadPage go to
 * getRcPlayRecordList for the current profile, and the reply becomes a Page whose hasNext copies
 * hasMore.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.history

import app.paging.Page
import app.qrscan.AppSettings
import app.songlist.scheduleRefreshOnUserChangedSuspend
import app.songlist.SongInfoViewModelBase
import app.viewmodel.startJob
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

class HistoryViewModel : SongInfoViewModelBase() {

    init {
        startJob { scheduleRefreshOnUserChangedSuspend() }
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Page<SongInfo> {
        val result = launchAndAwait {
            // A null profileId is sent as an empty string.
            songRepository.getRcPlayRecordList(AppSettings.profileId ?: "", page, pageSize)
        }
        return Page(
            pageNumber = page,
            content = result.list,
            hasNext = result.hasMore
        )
    }
}
