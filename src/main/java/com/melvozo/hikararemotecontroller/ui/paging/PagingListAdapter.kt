/*
 * Loads pages through the given loader and holds the resulting items and load states as Compose
 * state. Every load request goes through refreshChannel, whose single coroutine in scope runs
 * loadMore one request at a time; true means refresh from the start, false means append from
 * nextKey. Construction immediately queues the first refresh.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class PagingListAdapter<T>(
    private val scope: CoroutineScope,
    private val loader: suspend (nextKey: Any?) -> Page<T>
) {
    var nextKey: Any? = null
    var endReached = false
    var failed = false
    /**
     * Holds at most one pending request; sends made while it is full are dropped.
     */
    val refreshChannel = Channel<Boolean>(1, BufferOverflow.DROP_LATEST)

    val pagedItems = mutableStateListOf<T>()
    val loadState: MutableState<LoadState> = mutableStateOf(LoadState.NotLoading)
    val appendState: MutableState<LoadState> = mutableStateOf(LoadState.NotLoading)

    init {
        scope.launch {
            refreshChannel.consumeEach {
                loadMore(it)
            }
        }

        refreshChannel.trySend(true)
    }

    private suspend fun loadMore(refresh: Boolean) {
        // A failed load blocks every later append until failed is cleared by retry or
        // swipe-to-refresh; endReached blocks them until a refresh resets it.
        if(!refresh && (endReached || failed)) return

        // The first load and every refresh report through loadState; appends to a non-empty list
        // report through appendState.
        val state = if (refresh || pagedItems.isEmpty()) loadState else appendState

        try {
            state.value = LoadState.Loading
            val page = loader(if (refresh) null else nextKey)
            nextKey = page.key
            // A null key marks the last page; for example, a refresh returning key null sets
            // endReached and blocks later appends.
            if (page.key == null) endReached = true
            if (refresh) pagedItems.clear()
            pagedItems.addAll(page.list)
            state.value = LoadState.NotLoading
        } catch (e: Exception) {
            failed = true
            state.value = LoadState.Error(e)
        }
    }
}
