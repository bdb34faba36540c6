/*
 * Holds one shared composable for a PagingItems receiver that only renders PagingEmptyMessage;
 * SongList gets it as content.
 */
package app.favorite.ui

import androidx.compose.runtime.Composable
import com.melvozo.hikararemotecontroller.ui.paging.PagingEmptyMessage
import com.melvozo.hikararemotecontroller.ui.paging.PagingItems

object FavoriteListComposables {
    val listContent: @Composable PagingItems.() -> Unit = {
        PagingEmptyMessage()
    }
}
