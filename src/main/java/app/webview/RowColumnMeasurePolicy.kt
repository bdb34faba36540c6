/*
 * Measures every child against a half-width column limit, then groups the children in pairs. The
 * layout height is the sum of the tallest child in each row.
 */
package app.webview

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * Lays out children in two equal-width columns, row by row, centering each child in its cell.
 */
internal class RowColumnMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Integer division means an odd maxWidth leaves one pixel unused on the right.
        val halfWidth = constraints.maxWidth / 2

        // Each child may be as narrow as it likes and as tall as it needs, so rows can grow past
        // the parent's height.
        val placeables = measurables.map { m ->
            m.measure(
                Constraints(
                    0,                       // minWidth  = 0
                    halfWidth,               // maxWidth  = largura de cada “coluna”
                    0,
                    Integer.MAX_VALUE        // maxHeight irrestrito
                )
            )
        }

        // With an odd number of children, the last row holds a single child in the left column.
        val rows = placeables.chunked(2)       // pares (cols 0-1, 2-3 …)

        val rowHeights = rows.map { row ->
            row.maxOf { it.height }
        }

        val totalHeight = rowHeights.sum()

        // The width is always the parent's maxWidth, whatever the children's widths are.
        return layout(constraints.maxWidth, totalHeight) {
            var y = 0
            rows.forEachIndexed { rowIdx, row ->

                val rowH = rowHeights[rowIdx]

                row.forEachIndexed { colIdx, placeable ->

                    val x = colIdx * halfWidth +
                            (halfWidth - placeable.width) / 2

                    // Example: in a row 50 tall, a child 30 tall is placed at y + 10.
                    val yTop = y +
                            (rowH - placeable.height) / 2

                    placeable.place(x, yTop, 0f)
                }

                // The next row starts below the tallest child of this row.
                y += rowH
            }
        }
    }
}
