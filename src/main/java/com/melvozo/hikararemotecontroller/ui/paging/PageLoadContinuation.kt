package com.melvozo.hikararemotecontroller.ui.paging

class PageLoadContinuation<T : Any>(private val pager: PagingListBaseViewModel<T>) {

    /**
     * Loads the page for the given key (page 1 when the key is not an Int) with 20 items per page.
     */
    suspend operator fun invoke(pageKey: Any?): Page<T> {
        // A null or non-Int key starts at page 1; the next key comes from result.nextPage.
        val page = (pageKey as? Int) ?: 1
        val result = pager.loadPage(page, 20)
        return Page(key = result.nextPage, list = result.data)
    }
}
