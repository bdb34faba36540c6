/*
 * Pages through singers of the type stored under the saved state key "type". Page 1 starts with
 * one block of up to six hot singers, and each page then adds that page's singer names. hasMore
 * comes only from the name list.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.singer

import androidx.lifecycle.SavedStateHandle
import app.network.service.SongServiceDelegate
import app.singer.SingerSelection
import app.viewmodel.doOnBackground
import com.melvozo.hikararemotecontroller.ui.paging.PagingListBase

class SingerViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val songRepository: SongServiceDelegate = SongServiceDelegate()
) : PagingListBase<SingerSelection>() {

    /**
     * Throws when "type" is missing; any Number is converted with toInt.
     */
    val singerType = savedStateHandle.get<Number>("type")!!.toInt()

    override suspend fun loadPage(page: Int, pageSize: Int): app.paging.Page<SingerSelection> {
        // Only page 1 makes the extra hot-singer request, so the block appears once, at the top.
        val list = if (page == 1) {
            val response = doOnBackground {
                songRepository.getHotSingerList(singerType, page, 6)
            }

            listOf(SingerSelection.SingerList(response.list))
        } else {
            emptyList()
        }

        val response = doOnBackground {
            songRepository.getSingerList(singerType, page, pageSize)
        }

        // The hot singer block comes first, singer names follow
        val names = response.list.map { SingerSelection.SingerName(it) }

        return app.paging.Page(page, list + names, response.hasMore)
    }
}
