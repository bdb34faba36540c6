package app.webview

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable

/**
 * Indication whose instance setup is delegated to type.
 */
class SwitchIndicationFactory(val type: ItemCellLambda) : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // This call is made for its composition side effects; its result is not used and a fixed
        // instance is returned.
        type.rememberInstance(interactionSource)
        return androidx.compose.ui.platform.z_2.g0
    }
}
