package com.melvozo.hikararemotecontroller.ui.paging

import kotlin.jvm.internal.Lambda

class PlaceholderKeyMapper(
    private val pagingItems: PagingListAdapter<Any>,
    private val keyMapper: (Any) -> Any,
) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(position: Any): Any {
        // Positions arrive boxed, so they are read as a Number before indexing.
        val index = (position as Number).toInt()
        // getOrNull keeps an out-of-range index from throwing and routes it to a placeholder key.
        val item: Any? = pagingItems.pagedItems.getOrNull(index)
        return if (item != null) {
            keyMapper(item)
        } else {
            // Unloaded positions are keyed by index, e.g. index 7 yields PagingPlaceholderKey(7).
            PagingPlaceholderKey(index)
        }
    }
}
