/*
 * Suspending extension that removes one keyword from history through the repository's request
 * cache.
 */
package app.search.ui

import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel

suspend fun SearchViewModel.deleteHistory(keyword: String) {
    searchRepository.requestCache.deleteHistory(keyword)
}
