package app.paging

/** The page a list view model's loadPage returns. */
typealias Page<T> = SinglePage<T>

// The two forms below are called with named arguments only; their first parameter keeps them
// apart from SinglePage's positional constructors.

/** A page by its number; a list loaded whole is page 1 with no next page. */
fun <T : Any> Page(hasNext: Boolean = false, content: List<T>, pageNumber: Int = 1): Page<T> =
    SinglePage(pageNumber, content, hasNext)

/** A page by the index it was asked for. */
fun <T : Any> Page(hasMore: Boolean, offset: Int, list: List<T>): Page<T> =
    SinglePage(offset, list, hasMore)
