package app.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SimplePagingSource(
    private val loadBlock: PageLoader
) : PagingSource<Any, Any>() {
    /**
     * Any exception thrown by the loader is logged and returned as LoadResult.Error, so Paging
     * shows an error state instead of crashing.
     */
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        return try {
            loadBlock(params)
        } catch (e: Exception) {
            Log.e("pagingSource", e.message ?: e.toString())
            LoadResult.Error(e)
        }
    }

    // No refresh key: a refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? = null

}
