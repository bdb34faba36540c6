/*
 * Builds top bar variants on AppTopBar, plus two small tappable widgets that fill its slots.
 * TitledActionBar, NavigableTopBar and ToggleableTitledSection each pass AppTopBar a navigation
 * slot and an actions slot, filled with LabeledText, BackHandler or YouTubeLinkButton. The
 * tappable widgets each remember their own interaction source and turn off the default indication,
 * so taps show no ripple.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.qrscan.Navigator
import app.webview.TopBars.AppTopBar
import app.webview.TopBars.BackHandler
import com.melvozo.hikara_remote_controller.R
import androidx.compose.material.ContentAlpha

/**
 * Each slot is composed only when its label is non-null. A label whose callback is null still
 * shows, but tapping it does nothing.
 */
@Composable
fun TitledActionBar(
    backLabel: String? = null,
    title: String,
    subtitle: String? = null,
    actionLabel: String? = null,
    onBack: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
) {
    AppTopBar(
        title = title,
        subtitle = subtitle,
        navigationIcon = {
            backLabel?.let {
                LabeledText(
                    modifier = Modifier.padding(start = 15.dp),
                    text = it,
                    onClick = { onBack?.invoke() }
                )
            }
        },
        actions = {
            actionLabel?.let {
                LabeledText(
                    modifier = Modifier.padding(end = 15.dp),
                    text = it,
                    onClick = { onAction?.invoke() }
                )
            }
        },
    )
}

/**
 * BackHandler is composed only while enabled is true, so with enabled false the navigation slot
 * stays empty. The trailing label follows the same null rules as TitledActionBar.
 */
@Composable
fun NavigableTopBar(
    enabled: Boolean = true,
    title: String,
    label: String? = null,
    onNavigateUp: () -> Unit,
    onLabelClick: (() -> Unit)? = null,
) {
    AppTopBar(
        title = title,
        navigationIcon = {
            if (enabled) {
                BackHandler(onNavigateUp)
            }
        },
        actions = {
            label?.let {
                LabeledText(
                    modifier = Modifier.padding(end = 15.dp),
                    text = it,
                    onClick = { onLabelClick?.invoke() }
                )
            }
        },
    )
}

/**
 * The actions slot always holds YouTubeLinkButton. Leaving onYouTubeClick at its null default
 * makes that button open the YouTube URL itself.
 */
@Composable
fun ToggleableTitledSection(
    title: String,
    enabled: Boolean = true,
    onBack: () -> Unit = {},
    onYouTubeClick: (() -> Unit)? = null,
) {
    AppTopBar(
        title = title,
        navigationIcon = {
            if (enabled) {
                BackHandler(onBack)
            }
        },
        actions = {
            YouTubeLinkButton(onClick = onYouTubeClick)
        }
    )
}

@Composable
fun YouTubeLinkButton(
    onClick: (() -> Unit)? = null,
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val interaction = remember { MutableInteractionSource() }

    // Padding is applied before size, so the 15 dp end gap is outside the 82 by 29 dp image. It
    // stays inside the clickable area.
    Image(
        painter = painterResource(R.drawable.bt_youtube),
        contentDescription = stringResource(R.string.youtube_import_04),
        modifier = Modifier
            .clickable(
                interactionSource = interaction,
                indication = null,
                // Without a handler, the button opens YouTube in the browser.
                onClick = { onClick?.invoke() ?: Navigator.openUrl(context, "https://www.youtube.com") },
            )
            .padding(end = 15.dp)
            .size(width = 82.dp, height = 29.dp),
    )
}

@Composable
fun LabeledText(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val interaction = remember { MutableInteractionSource() }
    // Collecting the press state makes the Text recompose whenever a press starts or ends.
    val pressed by interaction.collectIsPressedAsState()
    // While pressed, the label uses the current content color at ContentAlpha.medium. This dimming
    // takes the place of the disabled ripple as tap feedback.
    Text(
        text = text,
        modifier = modifier.clickable(interactionSource = interaction, indication = null, onClick = onClick),
        color = if (pressed) LocalContentColor.current.copy(alpha = ContentAlpha.medium) else LocalContentColor.current,
        fontSize = 15.sp,
    )
}
