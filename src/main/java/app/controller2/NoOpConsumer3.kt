/*
 * Action consumer whose invoke discards every UiAction it receives.
 */
package app.controller2

import app.remote.UiAction

object NoOpConsumer3 : (UiAction) -> Unit {
    override fun invoke(action: UiAction) = Unit
}
