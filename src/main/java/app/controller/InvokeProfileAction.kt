/*
 * Click action that passes its bound profile entry to the select callback.
 */
package app.controller

class InvokeProfileAction(private val onSelect: (ProfileEntry) -> Unit, private val profile: ProfileEntry) : () -> Unit {
    override fun invoke() { onSelect(profile) }
}
