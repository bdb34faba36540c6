package app.controller

import com.google.accompanist.pager.PagerState as HomeViewModel

/**
 * Scrolls the home pager to the given tab index.
 */
suspend fun homeTab(viewModel: HomeViewModel, index: Int) { viewModel.scrollToPage(index) }
