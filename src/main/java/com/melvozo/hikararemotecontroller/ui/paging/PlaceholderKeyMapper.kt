/*
 * Supplies LazyColumn keys: a loaded item's key comes from keyMapper, and an index with no item
 * gets a PagingPlaceholderKey instead.
 */
package com.melvozo.hikararemotecontroller.ui.paging

class PlaceholderKeyMapper(
    private val pagingItems: PagingListAdapter<Any>,
    private val keyMapper: (Any) -> Any,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item: Any? = pagingItems.pagedItems.getOrNull(index)
        return if (item != null) {
            keyMapper(item)
        } else {
            PagingPlaceholderKey(index)
        }
    }
}
