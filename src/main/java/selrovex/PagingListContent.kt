/*
 * Paged-list footer content: with at least one item it shows an action button between two loading
 * indicators. That button dismisses swipe-menu state or else calls loadMore. With zero items it
 * shows nothing.
 */
package selrovex

import androidx.compose.runtime.Composable
import com.melvozo.hikararemotecontroller.ui.paging.PagingItems
import app.ui.multiselect.SwipeMenuHandle

internal class PagingListContent(private val listState: SwipeMenuHandle, private val loadMore: () -> Unit):
    @Composable (PagingItems) -> Unit {
    @Composable
    override fun invoke(pagingItems: PagingItems) {
        if (pagingItems.getItemCount() > 0) {
            YoutubeSelroVexComposables.LoadingIndicator()
            YoutubeSelroVexComposables.ActionButton(
                ConditionalAction(listState, loadMore)
            )
            YoutubeSelroVexComposables.LoadingIndicator()
        }
    }
}
