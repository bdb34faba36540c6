package app.controller

import com.google.accompanist.pager.PagerState as HomeViewModel

/**
 * Scrolls the home pager to index zero, the first tab.
 */
suspend fun refreshHome(viewModel: HomeViewModel) { viewModel.scrollToPage(0) }
