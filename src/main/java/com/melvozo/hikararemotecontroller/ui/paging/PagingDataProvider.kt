package com.melvozo.hikararemotecontroller.ui.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PagingDataProvider<T> {
    /**
     * Implementations supply either a flow or an adapter; getAdapter may return null.
     */
    fun getPagingFlow(): Flow<PagingData<T>>
    fun getAdapter(): PagingListAdapter<T>?
    fun isLoading(): Boolean
}
