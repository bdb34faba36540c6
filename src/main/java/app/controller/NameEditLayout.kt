package app.controller

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Places the "name" child and the "edit" child in one row, both vertically centred.
 */
class NameEditLayout:MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Children must carry layoutIds "name" and "edit"; first throws if either is missing.
        val nameMeasurable = measurables.first{ it.layoutId =="name"}

        val editMeasurable = measurables.first{ it.layoutId =="edit"}
        // The edit child is measured first; the name gets the width left after the icon and the gap.
        val editPlaceable = editMeasurable.measure(constraints)
        val gapSize = 23.dp.roundToPx()
        val nameMaxWidth = if (constraints.hasBoundedWidth) {
            (constraints.maxWidth - editPlaceable.width - gapSize).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val namePlaceable = nameMeasurable.measure(
            constraints.copy(minWidth = minOf(constraints.minWidth, nameMaxWidth), maxWidth = nameMaxWidth)
        )
        // A leading 23dp gap is reserved on the left; for example, name 100px, icon 30px and a
        // 60px gap give a 190px width.
        val width = (namePlaceable.width + editPlaceable.width + gapSize)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        // The row is as tall as the taller child; the shorter one is centred inside it.
        val height = maxOf(namePlaceable.height, editPlaceable.height)
        return layout(width, height) {
            // the name starts after a leading gap, the edit icon follows right after the name
            namePlaceable.place(gapSize,(height - namePlaceable.height)/2)
            editPlaceable.place(gapSize + namePlaceable.width,(height - editPlaceable.height)/2)
        }
    }
}
