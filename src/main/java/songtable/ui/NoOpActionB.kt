/*
 * A click action that does nothing, used by SongTableRoute as its default second action.
 */
package songtable.ui

object NoOpActionB : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
