/*
 * Lays out the favorites screen as a Scaffold padded by the caller's insets, wrapping SongList,
 * which receives the view model, each song's id as its item key, the click callback and the
 * empty-message content.
 */
package app.favorite.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.Scaffold
import app.songlist.SongList
import com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel

@Composable
fun FavoriteScreenLambda(padding: PaddingValues, viewModel: MyFavoriteViewModel, onSongClick: (String) -> Unit) {
    Scaffold(Modifier.padding(padding)) {
        SongList(
            viewModel,
            keySelector = SongInfoKeyLambda,
            onSongClick = onSongClick,
            content = FavoriteListComposables.listContent
        )
    }
}
