/*
 * Function object with no arguments that passes its stored value, which may be null, to the
 * wrapped block.
 */
package app.webview

class InvokeWithValue(
    private val value: Any?,
    private val block: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        block(value)
    }
}
