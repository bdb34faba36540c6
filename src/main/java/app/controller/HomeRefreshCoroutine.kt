package app.controller

import com.google.accompanist.pager.PagerState

/**
 * Scrolls the home pager to index zero, the first tab.
 */
suspend fun refreshHome(pagerState: PagerState) { pagerState.scrollToPage(0) }
