/*
 * Composes a Divider whose modifier comes from an IndicatorOffsetModifier for the list element at
 * the captured index.
 */
package app.webview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import y0.w3_2

/**
 * Draws the indicator offset to the item at [index].
 */
internal class ItemCellLambda(
    val index: Int
) : Function3<List<w3_2>, Composer, Int, Unit> {
    override fun invoke(
        delegateList: List<w3_2>,
        composer: Composer,
        changed: Int
    ) {
        // The changed flags are ignored and 0 is passed. The index must lie within delegateList,
        // or get throws IndexOutOfBoundsException.
        Divider(
            Modifier.composed(
                NoInspectorInfo,
                IndicatorOffsetModifier(delegateList[index])
            ),
            composer,
            0
        )
    }
}
