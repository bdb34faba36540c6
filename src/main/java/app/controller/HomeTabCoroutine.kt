package app.controller

import com.google.accompanist.pager.PagerState

/**
 * Scrolls the home pager to the given tab index.
 */
suspend fun homeTab(pagerState: PagerState, index: Int) { pagerState.scrollToPage(index) }
