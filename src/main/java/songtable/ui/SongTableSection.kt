/*
 * Defines the two pager sections, each holding only the string resource for its tab label.
 */
package songtable.ui

import androidx.annotation.StringRes
import com.melvozo.hikara_remote_controller.R

sealed class SongTableSection(
    @StringRes val labelRes: Int
) {
    object FirstSection : SongTableSection(R.string.song_table_08)
    object SecondSection : SongTableSection(R.string.song_table_09)
}
