/*
 * Composables for a paged, searchable song list with swipe menus. SelroVexScreen collects the view
 * model's info flow and paging flow, then builds handler objects and passes them to SelroVex.
 * SelroVex lays out ImportScreen above a SwipeMenu that holds the paged list. Most handlers share
 * one mutable uiState holding a SelroVexAction. After layout, the current action goes to
 * renderSelroVex together with handlers that clear the search text and reset the action.
 * SelroVexScaffold is a separate top bar and content layout.
 */
package selrovex

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.multiselect.SwipeMenu
import app.meltedex.ImportScreen
import app.meltedex.ImportState
import app.meltedex.MenuItem
import app.meltedex.rememberImportState
import n9.YoutubeSelroVexItem2
import com.melvozo.hikararemotecontroller.ui.paging.PagingLazyList
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

@Composable
fun SelroVexScaffold(
    onDismiss: () -> Unit = {},
    onClick: (String?) -> Unit = {},
) {
    Scaffold(
        topBar = { SelroVexTopBar(onDismiss) },
        content = { SelroVexContent(onClick) }
    )
}

@Composable
fun SelroVex(
    melteDexState: ImportState,
    youtubeSelroVexItems: LazyPagingItems<YoutubeSelroVexItem2>,
    onSelroVexQueryChange: (String) -> Unit,
    onLoadMore: () -> Unit,
    onItemSelected: (YoutubeSelroVexItem2) -> Unit,
    onMenuItemClick: (item: YoutubeSelroVexItem2, menuItem: MenuItem) -> Unit,
) {
    Column {
        ImportScreen(onSelroVexQueryChange, melteDexState)
        SwipeMenu() {
            // The SwipeMenu receiver scope is passed explicitly to both item and load-more content
            // via this@SwipeMenu.
            PagingLazyList(
                items = youtubeSelroVexItems,
                keyFactory = { it.id },
                content = { item ->
                    SelroVexItemListHost(this@SwipeMenu, onMenuItemClick, 0, onItemSelected)(item)
                },
                loadMoreContent = {
                    PagingListContent(this@SwipeMenu, onLoadMore)(it)
                }
            )
        }
    }
}

@Composable
fun SelroVexScreen(
    model: YoutubeSelroVexViewModel,
    onSongClick: (YoutubeSelroVexItem2) -> Unit = {},
) {
    val context = LocalContext.current
    // Handlers write new actions into this state, and the same object is passed to
    // ResetUiStateAction.
    val uiState = remember { mutableStateOf<SelroVexAction>(SelroVexAction.Refresh) }
    val selroVexInfo = model.selroVexInfo.collectAsState()
    val melteDexState = rememberImportState()
    // Converts the model's paging flow into items that PagingLazyList reads and loads on demand.
    val youtubeSelroVexItems = model.value.collectAsLazyPagingItems()
    val onSelroVexQueryChange =
        remember(uiState) { SearchQueryChangeHandler(uiState) }
    // Not remembered, so a new handler is built on each recomposition and always sees the current
    // selroVexInfo and model.
    val onLoadMore = SongLimitCheckAction(context, uiState, selroVexInfo, model)
    // Rebuilt only when a different onSongClick lambda is passed in.
    val onItemSelected = remember(onSongClick) { ItemClickForwarder(onSongClick) }
    // Like onLoadMore, it is not remembered, so each recomposition rebuilds it with the current
    // selroVexInfo.
    val onMenuItemClick = SelroVexMenuHandler(context, uiState, selroVexInfo, model)
    SelroVex(
        melteDexState,
        youtubeSelroVexItems,
        onSelroVexQueryChange,
        onLoadMore,
        onItemSelected,
        onMenuItemClick
    )
    // Read after SelroVex so the effect below gets the action current at this composition.
    val uiState2 = uiState.value
    // Rebuilt only if rememberImportState yields a different state object.
    val onClearSearchText = remember(melteDexState) { ClearSearchTextAction(melteDexState) }
    val onResetUi = remember(uiState) { ResetUiStateAction(uiState) }
    // Reacts to the current action (dialogs, navigation) and resets it afterwards
    renderSelroVex(model, uiState2, onClearSearchText, onResetUi)
}
