/*
 * Builds fixed-width tile buttons, and every tile goes through RectangleItem, which wraps
 * PressableButton at 62 dp wide with rounded corners and a height that follows its content.
 * RectIconItem and RectTextItem differ only in two things. The first is their caption: one takes a
 * string resource and the other an AnnotatedString. The second is their centered graphic: one uses
 * DrawableIcon and the other an Image painted from a drawable resource. Both pass enabled and
 * action through unchanged.
 */
package app.remote.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.remote.widgets.DrawableIcon

@Composable
fun RectIconItem(
    resText: Int,
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
    action: () -> Unit = {}
) {
    // The caption is measured with unbounded width and never wraps or ellipsizes, so a label wider
    // than the 62 dp tile spills past its edges instead of being cut.
    RectangleItem(
        description = {
            Text(
                text = stringResource(resText),
                modifier = Modifier.wrapContentWidth(unbounded = true).padding(top = 4.dp),
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        },
        content = {
            DrawableIcon(
                iconId = iconId,
                modifier = Modifier.align(Alignment.Center)
            )
        },
        enabled = enabled,
        action = action
    )
}

/**
 * The three content slots go in a fixed order. RectItemContent.rectNormal goes to contentA, the
 * caller's content goes to contentB, and rectPressed goes to contentC. The caption goes to the top
 * slot, and content receives BoxScope so it can align itself.
 */
@Composable
fun RectangleItem(
    description: @Composable () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    enabled: Boolean = true,
    action: () -> Unit = {}
) {
    // RoundedCornerShape with an Int takes a percentage of the shorter side. For a tile taller
    // than its 62 dp width, the corners round by about 11.2 dp.
    PressableButton(
        modifier = Modifier.width(62.dp).wrapContentHeight(),
        shape = RoundedCornerShape(18),
        contentA = RectItemContent.rectNormal,
        contentB = content,
        contentC = RectItemContent.rectPressed,
        top = description,
        enabled = enabled,
        onClick = action
    )
}

@Composable
fun RectTextItem(
    text: AnnotatedString,
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
    action: () -> Unit = {}
) {
    // Unlike RectIconItem, the graphic here is a plain Image with a null content description. The
    // AnnotatedString caption is shown as given, keeping any style spans.
    RectangleItem(
        description = {
            Text(
                text = text,
                modifier = Modifier.wrapContentWidth(unbounded = true).padding(top = 4.dp),
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        },
        content = {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        },
        enabled = enabled,
        action = action
    )
}
