/*
 * Suspends while streaming cached search history into suggestions and skips lists equal to the
 * previous one. An upstream error is swallowed and simply ends collection.
 */
package app.search.ui

import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun SearchViewModel.loadHistorySearchKeyword() {
    searchRepository.requestCache.observeHistory()
        .catch {  }
        .distinctUntilChanged()
        .collectLatest {
            // collectLatest cancels an unfinished handler when a newer list arrives.
            suggestions.value = it
        }
}
