/*
 * Renders an entry's screen by casting its destination to the animated navigator's Destination and
 * calling that content with the given scope and entry.
 */
package app.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class DestinationContent(val entry: NavBackStackEntry, val scope: AnimatedVisibilityScope) {

    @Composable
    operator fun invoke() {
        val destination = entry.destination as AnimatedComposeNavigator.Destination
        destination.content.invoke(scope, entry)
    }
}
