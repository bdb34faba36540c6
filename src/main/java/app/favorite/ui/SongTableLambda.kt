/*
 * Top bar whose label click sets the shared visibility flag true, while navigating up calls
 * onBack.
 */
package app.favorite.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dialog.NavigableTopBar

@Composable
fun SongTableLambda(onBack: () -> Unit, visible: MutableState<Boolean>) {
    val s = stringResource(com.melvozo.hikara_remote_controller.R.string.song_table_04)
    val s1 = stringResource(com.melvozo.hikara_remote_controller.R.string.song_table_10)
    // The remembered click lambda is rebuilt only when the visible state object itself changes.
    NavigableTopBar(
        title = s, label = s1,
        onNavigateUp = onBack,
        onLabelClick = remember(visible) { { visible.value = true } })
}
