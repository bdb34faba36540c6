/*
 * Tracks whether a paged load is idle, running, or has failed.
 */
package com.melvozo.hikararemotecontroller.ui.paging

sealed class LoadState {
    object Loading: LoadState()
    object NotLoading: LoadState()
    class Error(e: Exception) : LoadState()
}
