/*
 * Turns a Paging load request into a page number and size, fetches that page, and wraps its items
 * and neighbour page keys in a LoadResult.Page.
 */
package app.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult

class PageLoader(private val pageFetcher: suspend (Int, Int) -> SinglePage<Any>) {

    suspend operator fun invoke(params: LoadParams<Any>): LoadResult<Any, Any> {
        // Pages are numbered from 1; no key means the first page.
        val page = params.key as Int? ?: 1
        val pageSize = params.loadSize

        val list = pageFetcher.invoke(page, pageSize)

        // Int.MIN_VALUE is Paging's undefined item count, so no placeholders are shown around the
        // page.
        return LoadResult.Page(
            data = list.data,
            prevKey = list.prevPage,
            nextKey = list.nextPage,
            itemsBefore = Int.MIN_VALUE,
            itemsAfter = Int.MIN_VALUE
        )
    }
}
