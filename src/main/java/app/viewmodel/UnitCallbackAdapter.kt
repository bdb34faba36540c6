/*
 * Adapts an optional no-argument callback into a Function0; a null callback does nothing.
 */
package app.viewmodel

class UnitCallbackAdapter(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
