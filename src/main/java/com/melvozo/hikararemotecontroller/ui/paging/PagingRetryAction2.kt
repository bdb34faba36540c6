/*
 * Wraps a handler's retry as a no-argument function usable wherever () -> Unit is expected.
 */
package com.melvozo.hikararemotecontroller.ui.paging

class PagingRetryAction2(private val handler: PagingItems) : () -> Unit {
    override fun invoke() {
        handler.retry()
    }
}
