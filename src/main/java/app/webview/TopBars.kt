package app.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

/** Height of the home screen's bottom bar. */
val BottomBarHeight = 56.dp

/** Draws a drawable over the whole box, as the top bar's background. */
@Composable
fun BoxScope.TopBarIcon(id: Int) {
    // FillBounds stretches the art to the box without keeping its aspect ratio; the null
    // description keeps it out of accessibility.
    Image(painterResource(id), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
}

/** The home screen's bottom navigation bar; the items know which page is selected. */
@Composable
fun BottomBar(selectedIndex: Int, content: @Composable RowScope.() -> Unit) {
    // The selected look comes from the items in content.
    BottomNavigation(Modifier.height(BottomBarHeight), backgroundColor = MaterialTheme.colors.surface, content = content)
}

/** The top-bar kit of the Compose screens. */
object TopBars {
    /** The bar on the bg_top_bar art, below the status bar: back slot, title and subtitle, actions. */
    @Composable
    fun AppTopBar(
        title: String = "",
        subtitle: String? = null,
        navigationIcon: (@Composable () -> Unit)? = null,
        actions: (@Composable () -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        TopBarLayout(modifier) {
            // The bar row is a fixed 48dp under the status-bar padding.
            Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                // Absent slots take no space, so the title column then reaches the edge.
                navigationIcon?.invoke()
                // weight(1f) gives the titles all the width left after the icon and actions, so a
                // long title is ellipsized rather than pushing the actions off.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(title, color = Color.White, fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // Without a subtitle the title alone is centred in the row.
                    if (subtitle != null) Text(subtitle, color = Color.White, fontSize = 12.sp, maxLines = 1)
                }
                actions?.invoke()
            }
        }
    }

    /** The back arrow; without [onClick] it goes back through the activity's back dispatcher. */
    @Composable
    fun BackHandler(onClick: (() -> Unit)? = null) {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // An explicit onClick wins; with no dispatcher owner in the composition the default does
        // nothing.
        val back: () -> Unit = onClick ?: { dispatcher?.onBackPressed() }
        BackButton(back)
    }

    @Composable
    fun BackButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) { BarComposables.backIcon() }
    }

    /** The top bar's box: the bg_top_bar art behind [content], which starts below the status bar. */
    @Composable
    fun TopBarLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier.fillMaxWidth()) {
            // Drawn first so it sits behind the content, filling the outer box including the
            // status-bar area.
            BarComposables.topBarBackground(this)
            // The padding applies only to content, so the background still reaches under the
            // status bar.
            Box(Modifier.statusBarsPadding()) { content() }
        }
    }

    @Composable
    fun TopBarSlot(content: @Composable () -> Unit) {
        Box { content() }
    }
}
