package app.ui.route

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

/**
 * Destination whose placeholder screen's back action triggers a system back press.
 */
class BackHandlerComposable(
    private val backHandler: OnBackPressedDispatcherOwner?
) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        composable: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int
    ) {
        // Zero flags mean the placeholder never skips on recomposition.
        ShowPlaceholder(
            BackDispatchAction(
                backHandler = backHandler
            ),
            composer,
            0,
            0
        )
    }
}
