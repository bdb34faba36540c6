/*
 * Screen state holding only the new YouTube share count, 0 by default; Initial returns EMPTY.
 */
package songtable.ui

data class SongTableViewState(
    val newYoutubeShareCount: Int = 0,
) {
    companion object {
        val EMPTY = SongTableViewState()
        val Initial get() = EMPTY
    }
}
