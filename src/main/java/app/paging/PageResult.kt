package app.paging

/** One loaded page of a paging list view model. */
typealias PageResult<T> = SinglePage<T>
