package com.melvozo.hikararemotecontroller.ui.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PagingDataProvider<T : Any> {
    /**
     * Implementations supply either a flow or an adapter; pagingAdapter may be null.
     */
    val pagingFlow: Flow<PagingData<T>>
    val pagingAdapter: PagingListAdapter<T>?
    val isLoading: Boolean
}
