/*
 * Shows the paging indicator as the song menu's content when there are no rows.
 */
package app.songlist

import androidx.compose.runtime.Composable

val SongMenuEmptyContent: @Composable () -> Unit = {
    pagingIndicator()
}
