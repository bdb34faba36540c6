/*
 * Row click action that asks Navigator for the profile and passes it a handler that scrolls the
 * pager to this row's index.
 */
package app.controller

import android.content.Context
import com.google.accompanist.pager.PagerState
import app.qrscan.Navigator
import app.qrscan.NoOpCallback
import kotlinx.coroutines.CoroutineScope

class SelectIndexAction(
    private val index: Int, private val pagerState: PagerState,
    private val context: Context, private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // A tap on the page already shown makes no request. For example, while on page 2, row 2
        // does nothing and row 0 sends a request.
        if (index != pagerState.currentPage) {
            Navigator.requestProfile(context, NoOpCallback, ProfileSelectedHandler(scope, pagerState, index))
        }
    }
}
