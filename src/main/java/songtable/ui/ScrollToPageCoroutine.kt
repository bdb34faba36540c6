/*
 * Suspending helper that animates the pager to a page, so it must be called from a coroutine.
 */
package songtable.ui

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
