/*
 * Defines the four icon tiles, each with a drawable for its icon and a string resource for its
 * label. The declaration order here is not the display order; songTabs sets that order: category,
 * singer, favourite, history.
 */
package songtable.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melvozo.hikara_remote_controller.R

sealed class SongTableTab(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
) {
    object CategoryTab : SongTableTab(R.drawable.ic_song_table_category, R.string.song_table_03)
    object HistoryTab : SongTableTab(R.drawable.ic_song_table_history, R.string.song_table_05)
    object FavoriteTab : SongTableTab(R.drawable.ic_song_table_favorite, R.string.song_table_04)
    object SingerTab : SongTableTab(R.drawable.ic_song_table_singer, R.string.song_table_02)
}
