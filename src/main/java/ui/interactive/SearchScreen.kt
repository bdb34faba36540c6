/*
 * Builds the top search toolbar: a fixed-height row of tab icons separated by loading bars,
 * followed by a text field and a help label. The query text lives in local remembered state. When
 * the field's trailing button or the help label is tapped, the text is handed to onQueryChange and
 * then cleared. Tab selection belongs to the caller: tapping an icon reports that tab through
 * onTabSelected, and focusing the field reports null.
 */
package ui.interactive

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.webview.LoadingBar
import com.melvozo.hikara_remote_controller.R

/**
 * selectedTab is only compared against each entry of tabs to choose icons, so the caller must pass
 * back whatever onTabSelected reported for the highlight to change.
 */
@Composable
fun SearchTabs(
    modifier: Modifier = Modifier,
    selectedTab: ToolbarTab? = null,
    compact: Boolean = true,
    onTabSelected: (ToolbarTab?) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onAction: () -> Unit = {}
) {
    // Height comes from searchBarHeight (50), so the row's 10dp vertical padding leaves 30dp for
    // its content.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(searchBarHeight.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once here so each tab's click can take focus away from the text field before
            // reporting the tab.
            val focusManager = LocalFocusManager.current
            tabs.forEachIndexed { index, tab ->
                val isSelected = selectedTab == tab

                TabItem(
                    selected = isSelected,
                    iconRes = tab.iconRes,
                    selectedIconRes = tab.selectedIconRes,
                    onClick = {
                        focusManager.clearFocus(false)
                        onTabSelected(tab)
                    }
                )

                // A separator is placed only between tabs. With three tabs, indexes 0 and 1 get
                // one and index 2 does not, giving two.
                if (index < tabs.size - 1) {
                    LoadingIndicator()
                }
            }
            // The draft query survives recomposition but stays private to this composable; the
            // parent sees it only when it is submitted.
            var query by remember { mutableStateOf("") }
            SearchField(
                text = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                leadingIcon = Modifier.onFocusChanged {
                    // Gaining focus deselects any tab, while losing focus reports nothing.
                    if (it.isFocused) {
                        onTabSelected(null)
                    }
                },
                onClick = {
                    onQueryChange(query)
                    query = ""
                }
            )
            // Same submit path as the field's trailing button: it passes the current text, even if
            // empty, then clears it.
            HelpText(onClick = {
                onQueryChange(query)
                query = ""
            })
        }
        // While expanded, an overlay catches taps and forwards them to onAction
        if (!compact) {
            // Declared after the Row inside the Surface, so it is drawn on top and receives taps
            // before the icons or the field. indication = null shows no ripple.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !compact,
                        onClick = onAction
                    )
            )
        }
    }
}

/**
 * Wraps a TextField in a rounded, elevated Surface 31dp tall. The width comes from the given
 * modifier, which is weight(1f) in the toolbar row.
 */
@Composable
fun SearchField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    leadingIcon: Modifier,
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth().height(31.dp),
        shape = RoundedCornerShape(15.dp),
        elevation = 20.dp
    ) {
        // The leadingIcon parameter is applied as the TextField's own modifier, which is how
        // SearchTabs attaches its focus listener. The trailing IconButton acts as the submit
        // control.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = leadingIcon,
            trailingIcon = {
                IconButton(onClick = onClick) { Spacer(Modifier.width(0.dp)) }
            }
        )
    }
}

@Composable
fun HelpText(
    onClick: () -> Unit
) {
    // Tapping the label submits the query. The text comes from a string resource and the colour
    // from indicatorColor.
    Text(
        text = stringResource(R.string.interactive_02),
        fontSize = 14.sp,
        color = indicatorColor,
        modifier = Modifier.clickable(onClick = onClick)
    )
}

@Composable
fun TabItem(
    selected: Boolean,
    iconRes: Int,
    selectedIconRes: Int,
    onClick: () -> Unit,
) {
    // The icon swaps to selectedIconRes when selected. The ripple is suppressed and no content
    // description is given.
    Image(
        painter = painterResource(id = if (selected) selectedIconRes else iconRes),
        contentDescription = null,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    )
}

/**
 * Used by SearchTabs as the separator drawn between tab icons.
 */
@Composable
fun LoadingIndicator() {
    LoadingBar()
}

/**
 * This order is the on-screen order of the tab icons, and the list size decides how many
 * separators appear.
 */
val tabs = listOf(
    ToolbarTab.VoiceTab,
    ToolbarTab.GiftTab,
    ToolbarTab.TextTab
)
val indicatorColor = Color(4280650495)
/**
 * A plain float, converted with .dp where the toolbar height is set.
 */
val searchBarHeight = 50f
