/*
 * Wraps a string callback in an object that can be called directly.
 */
package app.singer

private class StringClickForwarder(
    val onSingerClick: (String) -> Unit,
) {
    operator fun invoke(it: String) = onSingerClick(it)
}
