package songtable.ui

import com.google.accompanist.pager.PagerState as HomeViewModel

/**
 * Suspends until the view model finishes animating to the given page.
 */
internal suspend fun scrollToPage(homeViewModel: HomeViewModel, page: Int) {
    homeViewModel.animateScrollToPage(page)
}
