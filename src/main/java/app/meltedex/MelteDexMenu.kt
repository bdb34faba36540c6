/*
 * Draws a horizontal menu of tappable tiles. The vararg overload wraps each MenuItem in a
 * MenuItemRow and hands the result to the slot overload, which places it in a Row. Each tile
 * reports its own item through onMenuClick. A tile is a Surface in the item's tint, with the
 * item's icon above its label.
 */
package app.meltedex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MelteDexMenu(
    onMenuClick: (MenuItem) -> Unit,
    vararg items: MenuItem,
) {
    // Each row's onClick captures its own item, so tapping the second of three tiles calls
    // onMenuClick with that second item. With no items the Row is empty.
    MelteDexMenu(content = {
        items.forEach { item ->
            MenuItemRow(
                item = item,
                onClick = { onMenuClick(item) }
            )
        }
    })
}

@Composable
fun MelteDexMenu(
    content: @Composable RowScope.() -> Unit
) {
    Row {
        content()
    }
}

@Composable
fun MenuItemRow(
    item: MenuItem,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min makes the tile only as tall as the minimum intrinsic height of its
    // icon-and-label column.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClick),
        color = item.tint,
        border = BorderStroke(width = 0.dp, color = Color(0xFF979797)),
    ) {
        // The icon and label are centered horizontally with an 8 dp gap between them.
        Column(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(25.dp)
            )
            Text(
                text = stringResource(item.labelRes),
                fontSize = 13.sp,
                letterSpacing = 3.sp
            )
        }
    }
}
