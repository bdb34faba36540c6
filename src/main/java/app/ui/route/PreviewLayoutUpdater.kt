/*
 * Converts a layout's measured size into a scan frame and keeps it in two states: absolute pixel
 * bounds and the same bounds as fractions of the layout.
 */
package app.ui.route

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates

// Places a square frame centred horizontally and stores its bounds relative to the layout size.
private class PreviewLayoutUpdater(
    private val horizontalPadding: Float,
    private val verticalOffset: Float,
    private val offsetState: MutableState<Rect>,
    private val sizeState: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // horizontalPadding serves as the side length of the square. Example: width 1000,
        // horizontalPadding 600, verticalOffset 200 give left 200, top 200, right 800, bottom 800.
        offsetState.value = Rect(
            offset = Offset(
                (coordinates.size.width - horizontalPadding) / 2,
                verticalOffset
            ),
            size = Size(horizontalPadding, horizontalPadding)
        )
        // This step reads offsetState back, so it must run after the write above. With height 2000
        // the example gives top 0.1, right 0.8, bottom 0.4, left 0.2.
        sizeState.value = Rect(
            top = offsetState.value.top / coordinates.size.height,
            right = offsetState.value.right / coordinates.size.width,
            bottom = offsetState.value.bottom / coordinates.size.height,
            left = offsetState.value.left / coordinates.size.width
        )
    }
}
