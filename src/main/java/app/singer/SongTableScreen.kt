/*
 * Shows a screen with a top bar that navigates up and a scrolling list with one row per TABS
 * entry, each followed by a divider. Tapping a row passes that entry's id to onOpenSingerList, so
 * the caller learns which entry was chosen.
 */
package app.singer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.NavigableTopBar
import app.dialog.Scaffold as ScreenContainer
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.paging.ListItemDivider

@Composable
fun SongTableScreen(
    onNavigateUp: () -> Unit,
    onOpenSingerList: (Int) -> Unit,
) {
    // The material Scaffold's inner padding goes to the inner container so the list is not drawn
    // beneath the top bar.
    Scaffold(
        topBar = {
            NavigableTopBar(
                title = stringResource(R.string.song_table_02),
                onNavigateUp = onNavigateUp,
            )
        },
    ) { innerPadding ->
        ScreenContainer(
            modifier = Modifier.padding(innerPadding),
        ) {
            LazyColumn {
                // Each row's text comes from the entry's title resource, and the id is read only
                // when that row is tapped.
                items(TABS) { item ->
                    SingerRow(
                        singerName = stringResource(item.titleRes),
                        onClick = { onOpenSingerList(item.id) },
                    )
                    ListItemDivider()
                }
            }
        }
    }
}
