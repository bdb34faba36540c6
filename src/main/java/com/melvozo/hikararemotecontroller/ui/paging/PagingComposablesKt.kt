/*
 * Composables that draw a paged list together with its loading, error and empty states, plus small
 * text, status and progress rows used as the default slots. PagingContent and
 * PagingViewModelContent both pass their arguments to PagingLazyList, which may also draw the list
 * state instead of the list. PagingLazyList reads items.loadState.refresh and either shows a slot
 * alone or builds a LazyColumn from PagingLazyListContent. Every slot lambda receives a
 * PagingItems adapter exposing only retry and the item count. The parameter lists of the three
 * entry composables share one order, and the forwarding calls depend on it positionally.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melvozo.hikara_remote_controller.R

/**
 * Preview that draws a divider and nothing else; it takes no parameters.
 */
@Composable
fun ProgressIndicatorPreview() {
    Divider()
}

/**
 * Clickable status row showing text at 18 sp. Without a text it shows paging_list_02; without
 * onClick it uses NoOpAction.
 */
@Composable
fun PagingStatusWithClick(
    text: String = stringResource(R.string.paging_list_02),
    onClick: () -> Unit = NoOpAction
) {
    // The interaction source is remembered so one instance lives across recompositions.
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    // Modifier order matters: clickable comes after fillMaxWidth but before wrapContentSize, so
    // the tap target spans the whole row while the text is centered. The padding is start 15, top
    // 9, end 17, bottom 11 dp. Passing null as indication means a press shows no ripple.
    Box(
        Modifier.fillMaxWidth().clickable(interactionSource, null, onClick = onClick).wrapContentSize()
            .padding(15.dp, 9.dp, 17.dp, 11.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, fontSize = 18.sp)
    }
}

/**
 * Non-clickable row showing paging_list_01 at 18 sp, using the same centering and padding as
 * PagingStatusWithClick.
 */
@Composable
fun PagingEmptyMessage() {
    Box(Modifier.fillMaxWidth().wrapContentSize().padding(15.dp, 9.dp, 17.dp, 11.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.paging_list_01), fontSize = 18.sp)
    }
}

@Composable
fun <T : Any> PagingLazyList(
    items: LazyPagingItems<T>,
    modifier: Modifier = Modifier,
    keyFactory: ((T) -> Any)? = null,
    refreshEnabled: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (T) -> Unit,
    headerContent: (@Composable (PagingItems) -> Unit)? = null,
    loadMoreContent: (@Composable (PagingItems) -> Unit)? = null,
    separator: (@Composable () -> Unit)? = PagingComposableSingletons.progressIndicatorContent,
    appendLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
    appendErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusCardContent,
    emptyContent: (@Composable (PagingItems) -> Unit)? = null,
    refreshErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusWithClickContent,
    refreshLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
) {
    // The PagingItems adapter is remembered keyed on the list and is rebuilt only when a different
    // list instance arrives.
    val pagingItems = remember(items) {
        // Slots get this narrow adapter rather than the LazyPagingItems itself, so they can only
        // retry or read the count.
        object : PagingItems {
            override fun retry() = items.retry()

            override fun getItemCount(): Int = items.itemCount
        }
    }
    // Pull-to-refresh is off unless refreshEnabled is true. A swipe calls items.refresh(). The
    // swipe state is created with refreshing false and this code never updates it.
    SwipeRefresh(
        state = rememberSwipeRefreshState(false),
        onRefresh = { items.refresh() },
        swipeEnabled = refreshEnabled
    ) {
        // The when covers the three LoadState subclasses. Only the Error branch and the empty
        // NotLoading case return early. In the Loading branch, refreshLoadingContent is drawn and
        // the LazyColumn below is still built.
        when (items.loadState.refresh) {
            is LoadState.Loading -> refreshLoadingContent?.invoke(pagingItems)
            is LoadState.Error -> {
                refreshErrorContent?.invoke(pagingItems)
                // Returning skips the LazyColumn, so only the error slot shows. If
                // refreshErrorContent is null, the area stays blank.
                return@SwipeRefresh
            }
            is LoadState.NotLoading -> {
                // After a refresh finishes with 0 items, only emptyContent is shown, or nothing if
                // it is null. With, say, 5 items the branch is skipped and the list is built.
                if (items.itemCount == 0) {
                    emptyContent?.invoke(pagingItems)
                    return@SwipeRefresh
                }
            }
        }
        // fillMaxSize is appended to the caller's modifier. The arguments are renamed on the way
        // in: separator goes in as emptyContent, loadMoreContent as trailingContent,
        // appendErrorContent as errorContent and appendLoadingContent as footerContent.
        LazyColumn(
            modifier.fillMaxSize(), listState, contentPadding,
            content = PagingLazyListContent(
                headerContent = headerContent, items = items, keyFunction = keyFactory,
                trailingContent = loadMoreContent, item = pagingItems, emptyContent = separator,
                itemContent = content, errorContent = appendErrorContent, footerContent = appendLoadingContent
            )
        )
    }
}

/**
 * Selects a paged list when state has lazyPagingItems, otherwise the adapter's list, and shows
 * nothing when both are null.
 */
@Composable
fun <T : Any> PagingContent(
    state: PagingListState<T>,
    modifier: Modifier = Modifier,
    keyFactory: ((T) -> Any)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (T) -> Unit,
    headerContent: (@Composable (PagingItems) -> Unit)? = null,
    loadMoreContent: (@Composable (PagingItems) -> Unit)? = null,
    separator: (@Composable () -> Unit)? = PagingComposableSingletons.progressIndicatorContent,
    appendLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
    appendErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusCardContent,
    emptyContent: (@Composable (PagingItems) -> Unit)? = null,
    refreshErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusWithClickContent,
    refreshLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
) {
    // When both sources are set, lazyPagingItems wins and adapter is ignored.
    val pagingItems = state.lazyPagingItems
    val staticItems = state.adapter
    if (pagingItems != null) {
        // Arguments are positional, so state.refreshing lands in PagingLazyList's refreshEnabled
        // slot. Reordering either parameter list would silently shift every slot after it.
        PagingLazyList(
            pagingItems, modifier, keyFactory, state.refreshing, state.listState, contentPadding, content,
            headerContent, loadMoreContent, separator, appendLoadingContent, appendErrorContent, emptyContent,
            refreshErrorContent, refreshLoadingContent
        )
    } else if (staticItems != null) {
        // StaticList is called with the same positional argument order as PagingLazyList above.
        StaticList(
            staticItems, modifier, keyFactory, state.refreshing, state.listState, contentPadding, content,
            headerContent, loadMoreContent, separator, appendLoadingContent, appendErrorContent, emptyContent,
            refreshErrorContent, refreshLoadingContent
        )
    }
}

/**
 * Gathers paging data from the provider and draws it with PagingLazyList, which remembers its own
 * list state.
 */
@Composable
fun <T : Any> PagingViewModelContent(
    viewModel: PagingDataProvider<T>,
    modifier: Modifier = Modifier,
    keyFactory: ((T) -> Any)? = null,
    refreshEnabled: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (T) -> Unit,
    headerContent: (@Composable (PagingItems) -> Unit)? = null,
    loadMoreContent: (@Composable (PagingItems) -> Unit)? = null,
    separator: (@Composable () -> Unit)? = PagingComposableSingletons.progressIndicatorContent,
    appendLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
    appendErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusCardContent,
    emptyContent: (@Composable (PagingItems) -> Unit)? = null,
    refreshErrorContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.statusWithClickContent,
    refreshLoadingContent: (@Composable (PagingItems) -> Unit)? = PagingComposableSingletons.loadingFooterContent,
) {
    // The paging flow is collected in composition. A new flow instance restarts collection.
    val list = viewModel.pagingFlow.collectAsLazyPagingItems()
    // A fresh LazyListState is remembered here at this call site, so callers cannot supply or
    // observe the scroll position. The other arguments follow PagingLazyList's order.
    PagingLazyList(
        list, modifier, keyFactory, refreshEnabled, rememberLazyListState(), contentPadding, content, headerContent,
        loadMoreContent, separator, appendLoadingContent, appendErrorContent, emptyContent,
        refreshErrorContent, refreshLoadingContent
    )
}

/**
 * Centered 18 sp text row with 20 dp horizontal padding.
 */
@Composable
fun PagingText(text: String) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
        Text(text, fontSize = 18.sp)
    }
}

/**
 * Full-width row that calls onRetry when tapped, with 18 sp text. It falls back to paging_list_02
 * and NoOpCallback when no arguments are given.
 */
@Composable
fun PagingStatusCard(
    text: String = stringResource(R.string.paging_list_02),
    onRetry: () -> Unit = NoOpCallback
) {
    // Remembered so the same interaction source survives recomposition; paired with a null
    // indication, a tap gives no visual feedback.
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    // Unlike PagingStatusWithClick, there is no wrapContentSize and only 20 dp horizontal padding.
    // Centering comes from the Box's contentAlignment, and the tap area still spans the full
    // width.
    Box(
        Modifier.fillMaxWidth().clickable(interactionSource, null, onClick = onRetry).padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, fontSize = 18.sp)
    }
}

/**
 * Draws a progress indicator, not text. The text parameter is kept but is never displayed.
 */
@Composable
fun PagingLoadingFooter(
    @Suppress("UNUSED_PARAMETER") text: String = stringResource(R.string.paging_list_01)
) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
