/*
 * A click action that does nothing, used by SongTableRoute as its default fourth action.
 */
package songtable.ui

object NoOpActionD : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
