/*
 * Composable that forwards its modifier, view state and all six callbacks unchanged to
 * SongTableBody.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SongTableWrapper(
    modifier: Modifier,
    viewState: SongTableViewState,
    onRefresh: () -> Unit,
    onSort: () -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onClose: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    // Refresh, sort, search, settings and close take no arguments; onItemClick receives a String.
    SongTableBody(
        modifier = modifier,
        viewState = viewState,
        onRefresh = onRefresh,
        onSort = onSort,
        onSearch = onSearch,
        onSettings = onSettings,
        onClose = onClose,
        onItemClick = onItemClick,
    )
}
