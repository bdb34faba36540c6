/*
 * Adapts an optional callback that takes any value into a Function1; a null callback does nothing.
 */
package app.viewmodel

class ObjectCallbackAdapter(private val callback: ((Any?) -> Unit)?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        callback?.invoke(p1)
    }
}
