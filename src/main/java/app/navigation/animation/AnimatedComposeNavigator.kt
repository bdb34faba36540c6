/*
 * Navigation back-stack navigator, registered as "animatedComposable", whose destinations carry a
 * composable body that takes an animation scope and the entry. navigate pushes the given entries
 * onto the navigator state and clears pendingPop. popBackStack pops up to the given entry and sets
 * pendingPop, so composables reading it can tell whether the latest stack change was a pop.
 */
package app.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("animatedComposable")
class AnimatedComposeNavigator : Navigator<AnimatedComposeNavigator.Destination>() {
    // True after a pop, reset to false on the next navigate
    val pendingPop = mutableStateOf(false)

    class Destination(
        navigator: AnimatedComposeNavigator,
        val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    override fun createDestination(): Destination {
        return Destination(this, AnimatedContentHolder.composable)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // Entries are pushed in list order, so the last one in the list ends up on top.
        entries.forEach { entry -> state.push(entry) }
        pendingPop.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        pendingPop.value = true
    }
}
