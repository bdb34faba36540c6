package app.dialog

import w0.p0_2

/**
 * Ignores its argument and runs the callback on every invocation.
 */
class CallbackInvoker(private val callback: () -> Unit) : (p0_2) -> Unit {
    override fun invoke(p1: p0_2) {
        callback()
    }
}
