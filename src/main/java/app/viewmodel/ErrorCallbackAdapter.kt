/*
 * Adapts an optional throwable callback into a Function1; a null callback ignores the error.
 */
package app.viewmodel

class ErrorCallbackAdapter(private val callback: ((Throwable) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback?.invoke(p1)
    }
}
