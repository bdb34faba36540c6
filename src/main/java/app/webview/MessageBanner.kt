/*
 * Shows a text banner that slides up from the bottom of the screen and fades in when visible
 * becomes true, and slides back down while fading out when it turns false. MessageBanner sets the
 * text style and puts the title text inside AnimatedMessageBanner, which handles placement,
 * animation and the surface. The two action callbacks go on to ToolbarContent as its previous and
 * next clicks, so which buttons they end up on is decided there.
 */
package app.webview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding

@Composable
fun MessageBanner(
    visible: Boolean,
    text: String,
    modifier: Modifier,
    onActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {}
) {
    AnimatedMessageBanner(
        visible = visible,
        modifier = modifier,
        onActionClick = onActionClick,
        onSecondaryActionClick = onSecondaryActionClick
    ) {
        // The font size comes from NavDimens.spacing and is merged into the inherited text style,
        // so every other style attribute stays as the surrounding theme sets it.
        ProvideTextStyle(
            value = LocalTextStyle.current.copy(
                fontSize = NavDimens.spacing
            )
        ) {
            TitleText(text)
        }
    }
}

@Composable
fun AnimatedMessageBanner(
    visible: Boolean,
    modifier: Modifier,
    onActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Places the banner at the bottom, above the navigation bars
    val bannerModifier = Modifier
        .fillMaxSize()
        .wrapContentSize(Alignment.BottomCenter)
        .padding(bottom = 10.dp)
        .navigationBarsPadding()

    // The offset lambda receives the banner's full height, so the banner starts exactly its own
    // height below its resting place, and the spring with stiffness 400 sets how quickly it
    // settles there.
    val enter = slideInVertically(
        animationSpec = spring(
            stiffness = 400f,
            visibilityThreshold = IntOffset.VisibilityThreshold
        ),
        initialOffsetY = {
            it.toInt()
        }
    ) + fadeIn()

    // Exit mirrors enter: the banner moves down by its full height, so it leaves the screen from
    // the bottom edge.
    val exit = slideOutVertically(
        targetOffsetY = {
            it.toInt()
        }
    ) + fadeOut()

    AnimatedVisibility(
        visible = visible,
        modifier = bannerModifier,
        enter = enter,
        exit = exit
    ) {
        // The caller's modifier applies to this surface, not to the full-screen wrapper that
        // places the banner at the bottom.
        Surface(
            modifier = modifier,
            shape = NavDimens.iconShape,
            color = NavDimens.titleColor,
            contentColor = NavDimens.subtitleColor,
            elevation = NavDimens.defaultPadding
        ) {
            ToolbarContent(
                onPrevClick = onActionClick,
                onNextClick = onSecondaryActionClick,
                content = content
            )
        }
    }
}
