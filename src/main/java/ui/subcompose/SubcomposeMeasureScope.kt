package ui.subcompose

import androidx.compose.runtime.Composable

interface SubcomposeMeasureScope : DensityScope {

    /**
     * Composes content under slotId during measurement and returns the placeables to measure and
     * place.
     */
    fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit,
    ): List<SubcomposePlaceable>
}
