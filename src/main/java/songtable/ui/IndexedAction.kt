/*
 * A no-argument click action that calls onClick with the index it was built with.
 */
package songtable.ui

class IndexedAction(
    private val index: Int,
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
