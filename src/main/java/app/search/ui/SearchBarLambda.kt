/*
 * Returns composable content that draws SearchField with the given query and callbacks. The query
 * value is fixed when the lambda is built.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.widget.SearchField

internal fun searchBarContent(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClose: () -> Unit,
): @Composable () -> Unit = {
    SearchField(
        query = query,
        onQueryChange = onQueryChange,
        onSearch = onSearch,
        onClose = onClose,
    )
}
