package icon

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.remote.ui.AnimatedIconHost
import app.remote.ui.IconTransitionSpec

/** A controller tile's icon: cross-fades (IconTransitionSpec) to the new drawable when it changes. */
@Composable
fun ControllerIcon(iconRes: Int, modifier: Modifier) {
    // Keyed on iconRes, so only a change of drawable id starts the transition.
    AnimatedContent(iconRes, modifier, transitionSpec = IconTransitionSpec.instance, label = "ControllerIcon") {
        AnimatedIconHost.animatedIcon(this, it)
    }
}
