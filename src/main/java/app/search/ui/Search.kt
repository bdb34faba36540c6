/*
 * Builds the search screen from a SearchViewModel and local state: the query text, whether results
 * are showing, and the keyword layout. Triggering a search stores the keyword as the query, asks
 * the view model for page 1, and switches to results only for a non-empty keyword. Hot keywords,
 * recent searches and the no-results flag are collected from the view model's flows.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.songlist.SongListContent
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel
import kotlinx.coroutines.launch

/** The search screen (route `search`). */
@Composable
fun Search(onBack: () -> Unit, onNavigateToSingerSongs: (String) -> Unit) =
    SearchContent(viewModel(), onBack, onNavigateToSingerSongs)

/**
 * The search bar over either the results, or the hot keywords and the recent searches; a tapped
 * keyword is searched for.
 */
@Composable
fun SearchContent(viewModel: SearchViewModel, onBack: () -> Unit, onNavigateToSingerSongs: (String) -> Unit) {
    var query by remember { mutableStateOf("") }
    var searched by remember { mutableStateOf(false) }
    var layoutStyle by remember { mutableStateOf(KeywordLayoutStyle.Grid) }
    val hotKeywords by viewModel.hotKeywords.collectAsState()
    val recent by viewModel.suggestions.collectAsState()
    val noResults by viewModel.noResults.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on the view model, so history loads once and again only if a different view model is
    // passed.
    LaunchedEffect(viewModel) { viewModel.loadHistorySearchKeyword() }
    // Shared by the bar's submit and by hot and recent keyword taps, so all three update the query
    // the same way. An empty keyword still calls search but leaves searched false, so the keyword
    // lists stay visible.
    val search = { keyword: String ->
        query = keyword
        viewModel.search(1, keyword)
        searched = keyword.isNotEmpty()
    }
    Column {
        // Editing the query leaves the results for the keywords.
        searchBarContent(query, { query = it; searched = false }, { search(query) }, onBack)()
        // The no-results case must come before plain searched; otherwise the empty state could
        // never show.
        when {
            // Leaving the empty state only clears searched; the query text stays in the bar.
            searched && noResults -> emptyStateContent { searched = false }()
            searched -> SongListContent(viewModel, onNavigateToSingerSongs)
            else -> {
                KeywordSection(hotKeywords, { search(it.keyword) }, layoutStyle) { layoutStyle = it }
                // Each row searches on tap and deletes its keyword through the view model in a
                // coroutine tied to this composition.
                recent.forEach { keyword ->
                    SearchKeywordItem(keyword, 0, { search(keyword) }, { scope.launch { viewModel.deleteHistory(keyword) } })
                }
                // The clear-all text appears only when there is history to clear.
                if (recent.isNotEmpty()) {
                    Text(stringResource(R.string.song_table_10),
                        Modifier.clickable { scope.launch { viewModel.deleteAllHistory() } }.padding(10.dp))
                }
            }
        }
    }
}
