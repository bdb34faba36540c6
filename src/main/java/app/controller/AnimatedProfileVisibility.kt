/*
 * Composable lambda body that shows one profile entry as a MenuEntry and wraps the select callback
 * in an InvokeProfileAction kept in the composer's remembered slot.
 */
package app.controller

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedProfileVisibility(
    private val profile: ProfileEntry,
    private val onSelect: (ProfileEntry) -> Unit,
    changedFlags: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Reuse the click action while the callback and the entry stay the same
        composer.startReplaceableGroup(511388516)
        // Uses or rather than || so that both changed checks always run, because each one stores
        // its compared value in the composer's slot table.
        val invalid = composer.changed(onSelect) or composer.changed(profile)
        var action = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered in this group yet, as on the first
        // composition.
        if (invalid || action === Composer.Empty) {
            action = InvokeProfileAction(onSelect, profile)
            composer.updateRememberedValue(action)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        MenuEntry(profile, action as () -> Unit, composer, 0)
    }
}
