/*
 * Collects interactions from a flow and keeps the caller's list of held presses in step with them.
 * After each value it plays a click sound, a keyboard-tap haptic, or both, through the given view.
 */
package app.webview

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

// Tracks active presses and gives sound and/or haptic feedback while one is held.
class InteractionCollector(
    private val interactions: MutableList<Interaction>,
    private val type: FeedbackType,
    private val view: View,
) : FlowCollector<Interaction> {
    /**
     * Feedback runs after every emitted value while any press is held, not only after presses. A
     * Press adds itself first, so it fires. A Release of the only press empties the list, so
     * nothing fires.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        if (!interactions.isEmpty()) {
            // SoundAndHaptic passes both checks, so it gets sound and haptic together.
            if (type == FeedbackType.Sound || type == FeedbackType.SoundAndHaptic) {
                view.playSoundEffect(SoundEffectConstants.CLICK)
            }
            if (type == FeedbackType.Haptic || type == FeedbackType.SoundAndHaptic) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
    }
}
