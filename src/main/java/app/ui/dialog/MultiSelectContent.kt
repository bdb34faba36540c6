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

class MultiSelectContent(val songs: Collection<YoutubeSelroVexItem2>) : Lambda<Unit>(3), Function3<SelectionController, Composer, Int, Unit> {

    /**
     * The changed flags are not consulted, so the content always recomposes fully for the given
     * controller.
     */
    override fun invoke(selectionController: SelectionController, composer: Composer, changed: Int): Unit {
        @Composable
        fun invoke(selectionController: SelectionController) {
            Column {
                // Each song is keyed in the selection controller by its id, so duplicate ids would
                // share one selection state. An empty collection renders only the trailing
                // divider.
                songs.forEach { song: YoutubeSelroVexItem2 ->
                    AnimatedSelectionItem(
                        selectionController,
                        song.id,
                        false,
                        PaddingValues(start = 10.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
                    ) {
                        YoutubeSelroVexComposables.YoutubeSelroVexItem(song, null)
                    }
                    // The check icon is emitted after the item's animated wrapper, as a sibling
                    // rather than inside the wrapper.
                    YoutubeSelroVexComposables.SelectionCheckIcon()
                }
                // A single divider closes the whole list; it is not drawn between items.
                Divider(thickness = 0.5.dp)
            }
        }

        invoke(selectionController = selectionController)
    }
}
