/*
 * Each call wraps the same fetcher in a new SimplePagingSource, as Paging requests.
 */
package app.paging

class PagingSourceFactory(private val pageFetcher: suspend (Int, Int) -> SinglePage<Any>) :
    () -> SimplePagingSource {
    override fun invoke(): SimplePagingSource = SimplePagingSource(PageLoader(pageFetcher))
}
