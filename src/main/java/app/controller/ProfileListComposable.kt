/*
 * Composable that draws one SwitchRow per home menu item and marks as selected the row whose index
 * equals the pager's current page. Each row gets a SelectIndexAction bound to its own index, so a
 * tap goes through Navigator.requestProfile, and only that request's handler scrolls the pager.
 */
package app.controller

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import app.webview.SwitchRow
import kotlinx.coroutines.CoroutineScope

class ProfileListComposable(
    private val pagerState: PagerState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val modifier: Modifier = Modifier
) {
    @Composable
    operator fun invoke() {
        homeMenuItems.forEachIndexed { i, entry ->
            SwitchRow(modifier, i == pagerState.currentPage, entry.title, entry.icon, entry.selectedIcon, true,
                SelectIndexAction(i, pagerState, context, scope))
        }
    }
}
