/*
 * Places measured content at the left edge just below the top bar's height, and the top bar at the
 * origin.
 */
package app.dialog

import androidx.compose.ui.layout.Placeable

class PlaceablesLayout(
    private val contentPlaceables: List<Placeable>,
    private val topBarPlaceables: List<Placeable>,
    private val topBarHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        contentPlaceables.forEach { with(scope) { it.place(x = 0, y = topBarHeight, zIndex = 0f) } }
        // With equal zIndex, the later placement draws over any content that overlaps it.
        topBarPlaceables.forEach { with(scope) { it.place(x = 0, y = 0, zIndex = 0f) } }
    }
}
