/*
 * Shows a song list page. SongListPreview lays out a Scaffold whose top bar is the app bar titled
 * with the song_list string, and hands the scaffold's inner padding to SongListBody.
 */
package app.controller

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.webview.TopBars
import com.melvozo.hikara_remote_controller.R

class SongListScreen {
    companion object {
        // region Public Composables
        @Composable
        fun SongListPreview() {
            // The body receives the inner padding so it can account for the space the top bar
            // takes.
            Scaffold(
                topBar = { SongListTitle() },
            ) { innerPadding ->
                // Body content
                SongListBody(innerPadding)
            }
        }
        // endregion Public Composables

        // region Private Composables
        @Composable
        private fun SongListTitle(onAction: () -> Unit = {}) {
            TopBars.AppTopBar(title = stringResource(R.string.song_list))
        }
        // endregion Private Composables
    }
}
