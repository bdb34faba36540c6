/*
 * Shows a modal menu inside a Compose dialog. The menu is a rounded card holding a caller-supplied
 * title and one clickable row per item, with a thin divider before each row. A footer slot sits
 * below the card and defaults to a round close button. DropdownMenuWithItems opens the dialog and
 * passes every argument to ItemDropdownList, which lays out the card. The card and the close
 * button both take their colour from whether the Material theme is light, so they match.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * An Int argument is read as a percentage of the shape's size, so each corner is rounded by 12
 * percent.
 */
val menuShape = RoundedCornerShape(12)
val menuWidth = 270.dp
/**
 * This is passed as the shadow elevation, and at 0.dp no shadow is drawn.
 */
val menuOffsetX = 0.dp

val menuItemHeight = 55.dp

private val lightSurfaceColor = Color(0xFFF2F2F2)
private val darkSurfaceColor = Color(0xFF33353B)
private val menuDividerColor = Color(0xFF666A76)

private val menuTextStyle = TextStyle(
  fontSize = 18.sp,
  textAlign = TextAlign.Center,
)

/**
 * By default the footer's close button calls onDismissRequest, so tapping it closes the menu just
 * like tapping outside. Each row's text defaults to the item's toString().
 */
@Composable
fun <T> DropdownMenuWithItems(
  modifier: Modifier,
  title: @Composable () -> Unit,
  items: Collection<T>,
  onItemClick: (T) -> Unit,
  onDismissRequest: () -> Unit,
  bottom: @Composable () -> Unit = { MenuCloseButton(onDismissRequest) },
  item: @Composable (T) -> Unit = { MenuText(it.toString()) },
) {
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(usePlatformDefaultWidth = true),
  ) {
    ItemDropdownList(
      modifier, title, items, item, onItemClick, bottom
    )
  }
}

@Composable
private fun <T> ItemDropdownList(
  modifier: Modifier,
  title: @Composable () -> Unit,
  items: Collection<T>,
  item: @Composable (T) -> Unit,
  onItemClick: (T) -> Unit,
  bottom: @Composable () -> Unit,
  backgroundColor: Color = if (MaterialTheme.colors.isLight) lightSurfaceColor else darkSurfaceColor,
  contentColor: Color = MaterialTheme.colors.onSurface,
) {
  // The footer is placed outside the Surface, so it is drawn below the card rather than inside it.
  Column(modifier = modifier.width(menuWidth).wrapContentHeight()) {
    Surface(
      modifier = Modifier.shadow(menuOffsetX, menuShape),
      shape = menuShape,
      color = backgroundColor,
      contentColor = contentColor,
    ) {
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        title()
        // A divider comes before every item, including the first one, which separates the title
        // from the rows. No divider follows the last row, and with no items only the title is
        // shown.
        for (it in items) {
          MenuDivider()
          // A row only calls onItemClick and does not dismiss the dialog, so the caller must close
          // it.
          Box(
            modifier = Modifier.fillMaxWidth()
              .height(menuItemHeight)
              .clickable { onItemClick(it) },
            contentAlignment = Alignment.Center,
          ) {
            item(it)
          }
        }
      }
    }
    bottom()
  }
}

@Composable
fun MenuText(text: String) {
  Text(text, style = menuTextStyle)
}

@Composable
fun MenuCloseButton(onClick: () -> Unit) = Box(
  modifier = Modifier
    .fillMaxWidth()
    .wrapContentSize(Alignment.Center)
) {
  // The padding comes before size, clip and clickable, so the 17dp gap sits outside the 40dp
  // circle and only the circle responds to taps.
  Surface(
    modifier = Modifier
      .padding(top = 17.dp)
      .size(40.dp)
      .clip(CircleShape)
      .clickable(onClick = onClick),
    shape = CircleShape,
    color = if (MaterialTheme.colors.isLight) lightSurfaceColor else darkSurfaceColor,
  ) {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = null,
    )
  }
}

@Composable
fun MenuDivider() {
  // The divider is a full-width spacer 0.5dp high. It uses the same colour in light and dark
  // themes.
  Spacer(
    modifier = Modifier.fillMaxWidth().height(0.5.dp)
      .background(color = menuDividerColor)
  )
}
