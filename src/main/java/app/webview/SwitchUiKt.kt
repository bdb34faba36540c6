/*
 * Builds a tab bar. ThemedContainer stacks a hairline divider above a TabRow whose tabs are the
 * caller's content, and it provides an unbounded ripple as LocalIndication. SwitchRow cells pick
 * that ripple up for their press feedback. Each cell swaps its icon and dims its label depending
 * on selection. The selected tab is marked by a short accent-colored bar from Divider, positioned
 * by thumbOffsetModifier.
 */
package app.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tab cell height in dp.
 */
val rowHeight = 61f
val accentColor = Color(0xFFF6314C)

/**
 * Width in dp of the selection bar, and indicatorThickness its height in dp.
 */
val thumbSize = 38f
val indicatorThickness = 3f

@Composable
fun ThemedContainer(
    selectedIndex: Int,
    content: @Composable () -> Unit = {},
) = CompositionLocalProvider(LocalIndication provides ripple(bounded = false)) {
    Column {
        // Dp.Hairline draws a single-pixel line
        androidx.compose.material.Divider(thickness = Dp.Hairline)
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().composed { this },
            indicator = { tabPositions -> Divider(Modifier.thumbOffsetModifier(tabPositions[selectedIndex])) },
            divider = {},
            tabs = content,
        )
    }
}

/**
 * One tab cell with an icon above a single-line label; textRes is passed to stringResource as a
 * string resource id.
 */
@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    textRes: Int,
    iconNormalRes: Int,
    iconSelectedRes: Int = iconNormalRes,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same source, and with it any ongoing press, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier =
            modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick,
                ).fillMaxWidth()
                .height(rowHeight.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(if (selected) iconSelectedRes else iconNormalRes),
            contentDescription = null,
        )
        Spacer(Modifier.height(2.dp))
        // The label sits 2dp below the icon.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.wrapContentWidth(unbounded = true),
            color = if (selected) LocalContentColor.current else LocalContentColor.current.copy(alpha = 0.6f),
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}

/**
 * A bar of fixed height in the accent color; its width and position come entirely from the passed
 * modifier.
 */
@Composable
fun Divider(modifier: Modifier) =
    Box(
        modifier =
            modifier
                .height(indicatorThickness.dp)
                .background(accentColor),
    )
