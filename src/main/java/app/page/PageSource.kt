package app.page

import a3.PageResult
import c2.PagingStrategy
import r1.PageDefaults

object PageSource : PagingStrategy {

    /**
     * Ignores both key and state and always returns PageDefaults.EMPTY.
     */
    override fun prepare(
        key: Long,
        state: Int
    ): Long {
        return PageDefaults.EMPTY
    }

    /**
     * Passes [lastVar] through only for state 2; any other state yields the empty default.
     */
    override fun onLoadStateChanged(
        loadState: Int,
        current: Long,
        lastVar: Long,
    ): Long {
        var page = lastVar

        // Every load state except 2 discards lastVar, so current never affects the result.
        if (loadState != 2) {
            page = PageDefaults.EMPTY
        }

        return page
    }

    override suspend fun onLoaded(key: Long, value: Long): PageResult {
        return PageResult(value)
    }

    /**
     * Starts from PageResult.EMPTY regardless of key; onLoaded wraps the given value instead.
     */
    override suspend fun loadInitial(key: Long): PageResult {
        return PageResult(PageResult.EMPTY)
    }
}
