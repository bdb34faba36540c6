/*
 * Draws a fixed-width alert card in Compose. showChoiceDialog turns string resource ids into text
 * and hosts showAlert inside a platform Dialog. showAlert fills the card with an optional title
 * and message. CommonAlert wraps any such content in a rounded surface, then adds a hairline
 * divider and a row of one or two equally weighted text buttons. The background follows the
 * theme's light flag, and the dividers read a color resource, so every piece must run inside
 * composition.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvozo.hikara_remote_controller.R

/**
 * An Int argument is a percent of the shorter side, not dp, so the corner radius grows with the
 * card's height.
 */
private val cornerShape = RoundedCornerShape(12)
/**
 * Holds only because showChoiceDialog turns off the platform default width.
 */
private val dialogWidth = 270.dp
private val messageStartPadding = 15.5.dp
private val spacerHeight = 16.5.dp

private val titleTextStyle = TextStyle(
    fontSize = 17.sp,
    letterSpacing = (-0.41).sp,
    textAlign = TextAlign.Center
)

private val messageTextStyle = TextStyle(
    fontSize = 13.sp,
    letterSpacing = (-0.08).sp,
    textAlign = TextAlign.Center,
    lineHeight = 18.sp
)

/**
 * Button labels share the title style.
 */
private val defaultTextStyle = titleTextStyle

private val zeroPadding = 0.dp

/**
 * Used when MaterialTheme.colors.isLight is true; secondaryColor is used otherwise.
 */
private val primaryColor = Color(0xFFF2F2F2)
private val secondaryColor = Color(0xFF33353B)

private val dividerThickness = 0.5.dp

/**
 * The defaults read stringResource and MaterialTheme, so they are evaluated in the caller's
 * composition on each recomposition.
 */
@Composable
fun showAlert(
    title: String? = null,
    message: String? = null,
    negativeText: String? = null,
    positiveText: String = stringResource(R.string.positive),
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {},
    backgroundColor: Color = if (MaterialTheme.colors.isLight) primaryColor else secondaryColor,
    contentColor: Color = MaterialTheme.colors.onSurface,
) {

    CommonAlert(
        negativeText = negativeText,
        positiveText = positiveText,
        onPositive = onPositive,
        onNegative = onNegative,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) {
        // With no title and no message, the body is just the two 16.5dp spacers, 33dp in all.
        Spacer(modifier = Modifier.height(spacerHeight))
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = messageStartPadding),
                style = titleTextStyle,
            )
            // The 5dp gap appears only when a title exists, so a message alone gets no extra space
            // above it.
            Spacer(modifier = Modifier.height(5.dp))
        }
        // Unlike the title, the message gets no horizontal padding and can span the full column
        // width.
        message?.let { Text(it, style = messageTextStyle) }
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}

/**
 * The content lambda runs in a centered ColumnScope and is placed above the divider and the 42dp
 * button row.
 */
@Composable
fun CommonAlert(
    negativeText: String? = null,
    positiveText: String = stringResource(R.string.positive),
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {},
    backgroundColor: Color = if (MaterialTheme.colors.isLight) primaryColor else secondaryColor,
    contentColor: Color = MaterialTheme.colors.onSurface,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The elevation is zero, so the modifier casts no shadow.
    Surface(
        modifier = Modifier.shadow(elevation = zeroPadding, cornerShape),
        shape = cornerShape,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        Column(
            modifier = Modifier
                .width(dialogWidth)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dividerThickness)
                    .background(dividerColor)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
            ) {
                // A null negativeText gives a single full-width positive button; otherwise the
                // negative button sits on the left, followed by a vertical divider.
                if (negativeText != null) {
                    showTextButton(negativeText, onNegative)
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(dividerThickness)
                            .background(dividerColor)
                    )
                }
                showTextButton(positiveText, onPositive)
            }
        }
    }
}


/**
 * Pass null as negativeRes to get a single button. The button callbacks do not close the Dialog;
 * the caller must stop composing it, for example from onDismiss or the callbacks.
 */
@Composable
fun showChoiceDialog(
    titleRes: Int? = null,
    messageRes: Int? = null,
    positiveRes: Int = R.string.positive,
    negativeRes: Int? = R.string.cancel,
    cancelable: Boolean = true,
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val title = titleRes?.let { stringResource(it) }
    val message = messageRes?.let { stringResource(it) }
    val positive = stringResource(positiveRes)
    val negative = negativeRes?.let { stringResource(it) }

    // cancelable controls only outside clicks. Back presses still reach onDismiss through
    // DialogProperties' default.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = cancelable,
            usePlatformDefaultWidth = false
        )
    ) {
        showAlert(
            title = title,
            message = message,
            negativeText = negative,
            positiveText = positive,
            onPositive = onPositive,
            onNegative = onNegative
        )
    }
}

@Composable
fun RowScope.showTextButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable(onClick = onClick),
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            style = defaultTextStyle
        )
    }
}

/**
 * The getter resolves the resource on each read, so the value is only available inside composable
 * code.
 */
val dividerColor: Color
    @Composable get() = colorResource(R.color.divider)
