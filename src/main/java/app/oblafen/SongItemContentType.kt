/*
 * Returns null for any index within items; indices outside it throw.
 */
package app.oblafen

class SongItemContentType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
