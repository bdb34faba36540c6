/*
 * Suspending extension that asks the repository's request cache to clear search history.
 */
package app.search.ui

import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel

suspend fun SearchViewModel.deleteAllHistory() {
    searchRepository.requestCache.clearHistory()
}
