/*
 * Ignores the string it receives; as SongTableRoute's default onSearch, it makes song selections
 * do nothing.
 */
package songtable.ui

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(query: String) {
        // no-op
    }
}
