package app.state

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Paging's cachedIn, typed for the list's item type. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Flow<PagingData<Any>>.cacheIn(scope: CoroutineScope): Flow<PagingData<T>> =
    (this as Flow<PagingData<T>>).cachedIn(scope)
