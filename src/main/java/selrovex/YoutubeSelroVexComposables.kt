/*
 * Compose building blocks for a list of YouTube import items. SelroVexCard is the shared clickable
 * row layout: an icon slot followed by caller content. ActionButton and YoutubeSelroVexItem both
 * render through it. YoutubeSelroVexItem shows an item's image, its name and an optional
 * pluralised count. YoutubeSelroVexItemDialog wraps that row in a SwipeMenuItem whose menu offers
 * edit and delete entries.
 */
package selrovex

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.multiselect.SwipeMenuItem
import app.ui.multiselect.SwipeMenuState
import app.ui.multiselect.rememberSwipeMenuState
import app.meltedex.MenuItem
import app.meltedex.MelteDexMenu
import coil.compose.AsyncImage
import com.melvozo.hikara_remote_controller.R
import n9.YoutubeSelroVexItem2

object YoutubeSelroVexComposables {

  val defaultTextStyle = TextStyle(fontSize = 18.sp)
  /**
   * Opaque light grey, used for the secondary count line under an item's name.
   */
  val subtitleTextStyle = TextStyle(color = Color(alpha = 0xFF, red = 0xBC, green = 0xBC, blue = 0xBC), fontSize = 14.sp)

  @Composable
  fun LoadingIndicator() {
    // Default indeterminate spinner with no size or colour overrides.
    CircularProgressIndicator(Modifier)
  }

  /**
   * Lays out the icon first and the content after, 9 dp apart and vertically centred; clickable
   * comes before padding, so the padded area also takes clicks.
   */
  @Composable
  fun SelroVexCard(
      itemIcon: @Composable () -> Unit = SelroVexComposables.itemIconLambda,
      onClick: () -> Unit = {},
      content: @Composable RowScope.() -> Unit
  ) {
    Row(
        modifier = Modifier.clickable(onClick = onClick)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 9.dp, start = 16.dp, bottom = 11.dp, end = 15.5.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
      itemIcon()
      content()
    }
  }

  @Composable
  fun ActionButton(
      onClick: () -> Unit
  ) {
    // Reuses the card with fixed icon and content lambdas, so only the click action varies between
    // buttons.
    SelroVexCard(
      itemIcon = SelroVexComposables.importIconLambda,
      onClick = onClick,
      content = SelroVexComposables.youtubeItemLambda
    )
  }

  /**
   * extra is drawn after the text column at the row's end, and passing null leaves it out;
   * onDismiss becomes the whole row's click handler.
   */
  @Composable
  fun YoutubeSelroVexItem(
      item: YoutubeSelroVexItem2,
      extra: (@Composable () -> Unit)? = SelroVexComposables.pagingFooterLambda,
      onDismiss: () -> Unit = {}
  ) {
    SelroVexCard(
        itemIcon = {
          AsyncImage(
              model = item.image,
              contentDescription = null,
              modifier = Modifier.size(60.dp)
          )
        },
        onClick = onDismiss
    ) {
      // The weight with fill gives the text column all the width left after the image and extra,
      // so long names are ellipsized rather than pushing extra out of the row.
      Column(
          modifier = Modifier.weight(1f, fill = true),
          verticalArrangement = Arrangement.spacedBy(1.dp),
          horizontalAlignment = Alignment.Start
      ) {
        Text(
            text = item.name,
            style = defaultTextStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false
        )
        // Without hasCount the column holds only the name.
        if (item.hasCount) {
          val itemCount = item.count
          // itemCount is passed twice: once to choose the plural form and once as the format
          // argument, so 1 and 5 can pick different wording.
          val itemCountText = LocalContext.current.resources.getQuantityString(R.plurals.youtube_import_08, itemCount,
            itemCount)
          Text(
              text = itemCountText,
              style = subtitleTextStyle,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
              softWrap = false
          )
        }
      }
      extra?.invoke()
    }
  }

  /**
   * Swiping is off by default, so the edit and delete menu appears only when enabled is true; pass
   * a hoisted swipeState to control the menu from outside.
   */
  @Composable
  fun YoutubeSelroVexItemDialog(
      item: YoutubeSelroVexItem2,
      swipeState: SwipeMenuState = rememberSwipeMenuState(),
      enabled: Boolean = false,
      icon: (@Composable () -> Unit)? = SelroVexComposables.pagingDividerLambda,
      onAction: () -> Unit = {},
      onEvent: (MenuItem) -> Unit = {},
  ) {
    // The row content is YoutubeSelroVexItem, with icon as its trailing extra and onAction as its
    // click.
    SwipeMenuItem(
        state = swipeState,
        enabled = enabled,
        contentLambda = {
          val clickHandler = remember(swipeState, onEvent) {
            // Keyed on swipeState and onEvent, so a new handler is built only when either one
            // changes.
            MenuItemClickHandler(menuState = swipeState, onMenuClick = onEvent)
          }
          MelteDexMenu(onMenuClick = clickHandler,
            MenuItem.EditItem, MenuItem.DeleteItem)
        },
        content = {
          YoutubeSelroVexItem(item, icon, onAction)
        }
    )
  }

  @Composable
  fun NextIcon() {
    // The null contentDescription marks the icon as decorative for accessibility services.
    Image(painter = painterResource(id = R.drawable.ic_next), contentDescription = null)
  }

}
