package com.melvozo.hikararemotecontroller.ui.paging

/**
 * The [PagingItems] handle of an adapter list: its count, and a retry of the failed load.
 */
class RetryStateImpl(private val adapter: PagingListAdapter<*>) : PagingItems {
    /**
     * Counts only the items loaded so far.
     */
    override fun getItemCount() = adapter.pagedItems.size

    override fun retry() {
        // Only a failed adapter is retried, so repeated taps cannot queue duplicate loads.
        if (adapter.failed) {
            adapter.failed = false
            // false asks for more, where the swipe refresh sends true; trySend drops the request
            // rather than suspend if the channel is full.
            adapter.refreshChannel.trySend(false)
        }
    }
}
