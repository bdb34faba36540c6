/*
 * Adapts a Boolean callback into a function that runs it, then returns true.
 */
package app.webview

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        callback.invoke(value)
        return true
    }
}
