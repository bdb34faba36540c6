/*
 * Wraps an action so that invoking it dismisses the swipe-menu handle's state when there is any,
 * and otherwise runs the fallback.
 */
package selrovex

import app.ui.multiselect.SwipeMenuHandle

class ConditionalAction(private val controller: SwipeMenuHandle, private val fallback: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (controller.hasState()) {
            controller.dismiss()
        } else {
            fallback.invoke()
        }
    }
}
