/*
 * Shows hot-search keywords in one of two layouts, chosen by KeywordLayoutStyle. Grid shows at
 * most five keywords in a wrapping row, followed by an arrow button that reports a switch to List.
 * List shows every keyword in a vertically scrolling column. Each keyword is a chip with a
 * numbered badge and its label, and tapping a chip passes its HotSearchKeyword to onSearchClicked.
 */
package app.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.FlowRow as BoundedFlowRow
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword

/**
 * A shared border, tinted with onSurface at 12% alpha, used by both the chips and the arrow
 * button.
 */
@Composable
internal fun subtleBorderBrush(): BorderStroke
    = BorderStroke(width = 0.dp, color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))

/**
 * Used as the fixed chip height in dp.
 */
private const val ItemSpacing = 48f

private val labelTextSize = 15.sp

@Composable
internal fun KeywordSection(
    items: List<HotSearchKeyword>,
    onSearchClicked: (HotSearchKeyword) -> Unit,
    layoutStyle: KeywordLayoutStyle,
    onLayoutStyleChanged: (KeywordLayoutStyle) -> Unit,
) {
    when(layoutStyle) {
        KeywordLayoutStyle.Grid -> {
            // Caps the Grid view at five items. For example, with 8 items subList(0, 5) keeps the
            // first five in the caller's order, and they get badges 1 to 5.
            val shownItems = when {
                items.size > 5 -> items.subList(0, 5)
                else -> items
            }
            // The trailing lambda becomes the arrow button's action and asks the caller to switch
            // to List, which shows every item.
            KeywordFlow(shownItems, onSearchClicked) { onLayoutStyleChanged(KeywordLayoutStyle.List) }
        }
        // List style hands the full, uncapped list to the scrolling column.
        KeywordLayoutStyle.List -> KeywordGrid(items, onSearchClicked)
    }
}

@Composable
private fun KeywordFlow(
    items: List<HotSearchKeyword>,
    onSearchClicked: (HotSearchKeyword) -> Unit,
    onShowMoreClicked: () -> Unit,
) {
    // Chips wrap onto new lines as the width runs out, and the arrow button is always added last.
    BoundedFlowRow(
        content = {
            items.forEachIndexed { index, item ->
                KeywordChip(index + 1, item.keyword) { onSearchClicked(item) }
            }
            ActionButton(onShowMoreClicked)
        }
    )
}

@Composable
private fun KeywordGrid(
    items: List<HotSearchKeyword>,
    onSearchClicked: (HotSearchKeyword) -> Unit,
) {
    // verticalScroll makes long lists scrollable; a plain Column composes every chip at once.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // index + 1 makes ranks start at 1, so the first three chips get the highlighted badge
        // colours.
        items.forEachIndexed { index, item ->
            KeywordChip(index + 1, item.keyword) { onSearchClicked(item) }
        }
    }
}


/**
 * Width follows the label while the height stays fixed. Because clickable is on the Surface, the
 * whole chip, badge included, is the tap target.
 */
@Composable
private fun KeywordChip(
    index: Int,
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = Surface(
    modifier = modifier
        .wrapContentWidth()
        .height(ItemSpacing.dp)
        .clickable(onClick = onClick),
    color = MaterialTheme.colors.surface,
    border = subtleBorderBrush(),
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CountBadge.drawBadge(index)
        Text(
            text = label,
            fontSize = labelTextSize
        )
    }
}

@Composable
private fun ActionButton(
    onClick: () -> Unit
) = Surface(
    modifier = Modifier.clickable(onClick = onClick),
    color = MaterialTheme.colors.surface,
    border = subtleBorderBrush(),
) {
    // The down-arrow icon is the button's only content.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null
    )
}
