/*
 * Page-selection callback that stores the chosen page in shared state, then animates the pager to
 * that page.
 */
package songtable.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageChangeLambda(
    private val scope: CoroutineScope,
    private val pageState: MutableState<Int>,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        pageState.value = page
        val targetPage = pageState.value
        // The scroll is launched because animateScrollToPage suspends, so invoke returns before
        // the animation finishes.
        scope.launch {
            scrollToPage(pagerState, targetPage)
        }
    }
}
