/*
 * Triggers the owner's back-press dispatch, and does nothing when the owner is null.
 */
package app.ui.route

import androidx.activity.OnBackPressedDispatcherOwner

class BackDispatchAction(
    private val backHandler: OnBackPressedDispatcherOwner?
) : Function0<Unit> {

    override fun invoke() {
        backHandler?.onBackPressedDispatcher?.onBackPressed()
    }
}
