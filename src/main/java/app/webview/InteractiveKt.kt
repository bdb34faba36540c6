/*
 * Launches, for one interaction source, a coroutine that feeds every interaction into an
 * InteractionCollector.
 */
package app.webview

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView

@Composable
public fun InteractiveEffect(
    type: FeedbackType,
    interactionSource: InteractionSource,
) {
    // None returns before anything is launched, so no collector runs.
    if (type == FeedbackType.None) return
    val view = LocalView.current
    // Keyed on the source: a new source cancels the old collection and restarts with an empty
    // list.
    LaunchedEffect(interactionSource) {
        val interactions = mutableListOf<Interaction>()
        interactionSource.interactions.collect(
            InteractionCollector(interactions, type, view),
        )
    }
}
