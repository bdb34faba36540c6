/*
 * Shows the room's song list from the shared playback view model, inside the padding the screen's
 * scaffold gives.
 */
package app.controller

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.oblafen.OblaFenList
import app.viewmodel.PlaybackViewModel

/** The room's ordered songs, as the room session last listed them. */
@Composable
fun SongListBody(padding: PaddingValues) {
    // Each new list the flow emits recomposes this and redraws the list.
    val orders by PlaybackViewModel.current().photosState.collectAsState()
    OblaFenList(Modifier.padding(padding), orders)
}
