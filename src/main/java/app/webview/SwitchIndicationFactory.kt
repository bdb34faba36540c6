/*
 * Supplies an indication node that draws nothing. Once attached, the node feeds the interaction
 * source's events into an InteractionCollector, together with the feedback type and the current
 * view. With FeedbackType.None the node starts no collection. Factories are equal exactly when
 * their types are equal, so Compose treats two factories of the same type as the same indication.
 */
package app.webview

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.launch

class SwitchIndicationFactory(val type: FeedbackType) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The node gives the press feedback of InteractiveEffect and draws nothing.
        return FeedbackNode(type, interactionSource)
    }

    override fun equals(other: Any?) = other is SwitchIndicationFactory && other.type == type

    override fun hashCode() = type.hashCode()
}

private class FeedbackNode(val type: FeedbackType, val interactionSource: InteractionSource) :
    Modifier.Node(), CompositionLocalConsumerModifierNode {
    override fun onAttach() {
        if (type == FeedbackType.None) return
        // currentValueOf needs an attached node, which is why the view is read in onAttach and not
        // in the constructor.
        val collector = InteractionCollector(mutableListOf<Interaction>(), type, currentValueOf(LocalView))
        // The node's coroutineScope is cancelled when the node detaches, which ends the collection
        // with it.
        coroutineScope.launch { interactionSource.interactions.collect(collector) }
    }
}
