/*
 * Lists one singer's accompaniments. The singer name comes from the saved state key "singer",
 * which must be present or the !! throws. Each new singerName value triggers a refresh, so
 * changing it reloads the list.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.singer

import androidx.lifecycle.SavedStateHandle
import app.songlist.SongInfoViewModelBase
import app.viewmodel.doOnBackground
import app.viewmodel.startJob
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class SingerSongViewModel(
    savedStateHandle: SavedStateHandle
) : SongInfoViewModelBase() {

    companion object {
        private const val FIRST_PAGE = 0
    }

    val singerName = MutableStateFlow(savedStateHandle.get<String>("singer")!!)

    init {
        startJob {
            singerName.collectLatest {
                refresh()
            }
        }
    }

    override suspend fun loadPage(page: Int, pageSize: Int): app.paging.Page<SongInfo> {
        val response = doOnBackground {
            // FIRST_PAGE is 0, so the page number is passed through unchanged.
            songRepository.getAccompanimentBySinger(singerName.value, 2, FIRST_PAGE + page, pageSize)
        }
        return app.paging.Page(page, response.list, response.hasMore)
    }
}
