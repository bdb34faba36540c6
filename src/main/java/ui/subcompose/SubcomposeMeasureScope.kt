/*
 * A Density scope whose subcompose composes content for a slot id and returns the resulting
 * measurables.
 */
package ui.subcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density

interface SubcomposeMeasureScope : Density {

    fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit,
    ): List<Measurable>
}
