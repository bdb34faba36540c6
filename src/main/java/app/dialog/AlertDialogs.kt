/*
 * Builds a modal confirmation dialog in Compose. ConfirmDialog turns string resource ids into
 * strings and hosts AlertDialog inside a platform Dialog window. AlertDialog lays out a
 * fixed-width card with an optional title, an optional body, an optional dismiss button and a
 * confirm button that is always shown. TextButton draws each button. The colors, shapes and text
 * styles at file level are shared by all three.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvozo.hikara_remote_controller.R

/**
 * Used as the shadow elevation of the card, so the card gets 0 dp of shadow.
 */
val zeroPadding = 0f
/**
 * Card width in dp. ConfirmDialog turns off the platform default width, so this value sets the
 * dialog's width.
 */
val dialogWidth = 270f

/**
 * This is a corner shape, not a spacing. It serves as both the card's shape and its shadow
 * outline.
 */
private val smallSpacing = RoundedCornerShape(2.5.dp)
private val buttonSpacing = RoundedCornerShape(5.dp)

/**
 * The first two colors are the card background for light and dark themes. The last two fill the
 * dismiss and confirm buttons.
 */
private val primaryColor = Color(0xFFF2F2F2)
private val errorColor = Color(0xFF33353B)
private val surfaceColor = Color(0xFFA9A9A9)
private val onSurfaceColor = Color(0xFFCF1A1A)

@Composable
fun ConfirmDialog(
    @StringRes title: Int? = null,
    @StringRes text: Int? = null,
    @StringRes confirmText: Int = R.string.positive,
    @StringRes dismissText: Int? = R.string.cancel,
    cancelable: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // stringResource can only run in composable scope, so the ids are resolved here. A null id
    // stays null and AlertDialog then leaves that part out. For example, dismissText = null gives
    // a single confirm button.
    val titleString = title?.let { stringResource(it) }
    val textString = text?.let { stringResource(it) }
    val confirmString = stringResource(confirmText)
    val dismissString = dismissText?.let { stringResource(it) }
    // cancelable only controls taps outside the dialog. Back presses still call onDismissRequest
    // by default. Neither button closes the window, so the caller must stop composing
    // ConfirmDialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = cancelable, usePlatformDefaultWidth = false)
    ) {
        AlertDialog(
            title = titleString,
            text = textString,
            dismissText = dismissString,
            confirmText = confirmString,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}

/**
 * The default background is picked from the current theme's lightness each time this composes.
 */
@Composable
fun AlertDialog(
    title: String? = null,
    text: String? = null,
    dismissText: String? = null,
    confirmText: String = stringResource(R.string.positive),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    color: Color = if (MaterialTheme.colors.isLight) primaryColor else errorColor,
    contentColor: Color = MaterialTheme.colors.onSurface
) {
    Surface(
        shape = smallSpacing,
        color = color,
        contentColor = contentColor,
        modifier = Modifier.shadow(zeroPadding.dp, smallSpacing),
    ) {
        // spacedBy adds 20 dp only between children that are present, so a missing title or body
        // leaves no empty gap.
        Column(
            modifier = Modifier
                .width(dialogWidth.dp)
                .wrapContentHeight()
                .padding(top = 10.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (title != null) {
                Text(
                    text = title,
                    style = titleTextStyle,
                    modifier = Modifier,
                )
            }

            if (text != null) {
                // This padding adds to the 20 dp spacing, so the body sits 25 dp below the title.
                Text(
                    text = text,
                    style = bodyTextStyle,
                    modifier = Modifier.padding(top = 5.dp),
                )
            }

            // The row is 42 dp tall and the buttons are 30 dp, so vertical centering leaves 6 dp
            // above and below them.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                modifier = Modifier.wrapContentWidth().height(42.dp),
            ) {
                // When present, the dismiss button sits to the left of confirm.
                if (dismissText != null) {
                    TextButton(
                        text = dismissText,
                        color = surfaceColor,
                        onClick = onDismiss,
                    )
                }

                TextButton(
                    text = confirmText,
                    color = onSurfaceColor,
                    onClick = onConfirm,
                )
            }

        }
    }
}

@Composable
private fun TextButton(text: String, color: Color, onClick: () -> Unit) {
    // Only the background color is overridden. Content and disabled colors keep the ButtonDefaults
    // values.
    Button(
        border = null,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        shape = buttonSpacing,
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
        modifier = Modifier.height(30.dp),
    ) {
        Text(
            text = text,
            style = buttonTextStyle
        )
    }
}

private val titleTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center
)

private val bodyTextStyle = TextStyle(
    fontSize = 15.sp,
    textAlign = TextAlign.Center
)

private val buttonTextStyle = TextStyle(
    fontSize = 14.sp,
    textAlign = TextAlign.Center
)
