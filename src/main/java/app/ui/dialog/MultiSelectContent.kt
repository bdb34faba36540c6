/*
 * Renders a collection of songs as selectable rows. The invoke operator runs with the
 * SelectionController as receiver, which gives the AnimatedSelectionItem calls their scope. Each
 * song is wrapped in an AnimatedSelectionItem that receives the song's id and fixed padding, and
 * it draws the song row inside.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.multiselect.AnimatedSelectionItem
import app.ui.multiselect.SelectionController
import selrovex.YoutubeSelroVexComposables
import n9.YoutubeSelroVexItem2
import kotlin.jvm.internal.Lambda

class MultiSelectContent(val songs: Collection<YoutubeSelroVexItem2>) {

    @Composable
    operator fun invoke(selectionController: SelectionController) = with(selectionController) {
        Column {
            songs.forEach { song: YoutubeSelroVexItem2 ->
                AnimatedSelectionItem(
                    song.id,
                    false,
                    PaddingValues(start = 10.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
                ) {
                    YoutubeSelroVexComposables.YoutubeSelroVexItem(song, null)
                }
            }
            // Drawn once after the loop, so an empty collection still shows the divider on its
            // own.
            Divider(thickness = 0.5.dp)
        }
    }
}
