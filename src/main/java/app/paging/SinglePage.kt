/*
 * Holds one page of items together with the neighbouring page numbers that serve as Paging keys.
 */
package app.paging

data class SinglePage<out T: Any>(
    val data: List<T> = emptyList(),
    val nextPage: Int? = null,
    val prevPage: Int? = null
) {
    /**
     * Page 1 has no previous key; for example, page 3 with more data gives prevPage 2 and nextPage
     * 4.
     */
    constructor(currentPage: Int, data: List<T>, hasNextPage: Boolean) : this(
        data = data,
        nextPage = if (hasNextPage) currentPage + 1 else null,
        prevPage = if (currentPage > 1) currentPage - 1 else null
    )
}
