/*
 * Builds a composable lambda that shows one localized text string and calls onEmptyAction when
 * that text is tapped.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

/**
 * Returns the content instead of composing it, so the caller decides where it is placed.
 */
internal fun emptyStateContent(
    onEmptyAction: () -> Unit,
): @Composable () -> Unit = {
    val emptyContentModifier = Modifier.clickable(onClick = onEmptyAction)
    Text(
        text = stringResource(R.string.song_table_search_01),
        modifier = emptyContentModifier
    )
}
