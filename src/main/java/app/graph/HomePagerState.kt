package app.graph

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * The home pager's state, starting on [initialPage] of [pageCount] pages; the pager itself is
 * given the page count, and keeps [offscreenLimit] pages around the current one.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun rememberHomePagerState(pageCount: Int, initialPage: Int, offscreenLimit: Int): PagerState =
    rememberPagerState(initialPage.coerceIn(0, maxOf(pageCount - 1, 0)))
