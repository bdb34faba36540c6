/*
 * Holds two composable lambdas created once: a titled section showing the song-table string with
 * false as its second argument, and SongTableRoute called with all its defaults.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import app.dialog.ToggleableTitledSection
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

object SongTableComposableCache {
    val titleComposable: @Composable () -> Unit = {
        ToggleableTitledSection(
            title = stringResource(R.string.song_table),
            false,
        )
    }

    val routeComposable: @Composable () -> Unit = {
        SongTableRoute()
    }
}
