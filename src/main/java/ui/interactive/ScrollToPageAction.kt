/*
 * A reusable callback that launches a jump of the pager to one fixed page in the given scope,
 * without animating.
 */
package ui.interactive

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
) : (() -> Unit) {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }
}
