/*
 * Pages the category list from getAccompanimentTypeList and keeps the last loaded list in a
 * companion field shared by all instances. Every load returns that whole list as a single Page and
 * ignores the key and the load size.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.category

import com.melvozo.hikararemotecontroller.network.beans.Category
import com.melvozo.hikararemotecontroller.ui.paging.PagingListBase
import app.paging.Page
import app.network.service.SongServiceDelegate
import app.viewmodel.startJob

class CategoryViewModel(
    private val songRepository: SongServiceDelegate = SongServiceDelegate()
) : PagingListBase<Category>() {
    companion object {
        /**
         * Because the field is shared, a new view model reuses a list that an earlier instance
         * loaded.
         */
        var categories: List<Category> = emptyList()
    }

    override suspend fun loadPage(currentKey: Int, loadSize: Int): Page<Category> {
        when {
            // cached list is returned at once; it is refreshed in the background
            categories.isNotEmpty() -> startJob {
                // runCatching keeps a failed background refresh from propagating. Unlike the first
                // load, this path assigns the list without checking isSuccess.
                runCatching {
                    launchAndAwait { songRepository.getAccompanimentTypeList() }.also {
                        categories = it.list
                    }
                }
            }
            else -> launchAndAwait { songRepository.getAccompanimentTypeList() }
                .also {
                    // A failed first load leaves categories empty, so the next call repeats the
                    // request in the foreground.
                    if (it.isSuccess) {
                        categories = it.list
                    }
                }
        }

        // On the cached path this returns the list as it was before the refresh ran; a refreshed
        // list appears only on a later load.
        return Page(content = categories)
    }
}
