package app.search.ui

internal class ListGetLambda(
    private val list: List<*>,
) : (Int) -> Any? {
    /**
     * Reading the item still throws for an out-of-range index, though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // Only touches the item; items carry no content type.
        list[index]
        return null
    }
}
