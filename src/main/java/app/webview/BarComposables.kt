/*
 * Holds ready-made composable lambdas to pass as slots. The two background lambdas both draw the
 * same top-bar drawable through TopBarIcon, and the placeholder lambdas render nothing.
 */
package app.webview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melvozo.hikara_remote_controller.R

internal object BarComposables {
    val topBarBoxBackground: @Composable BoxScope.() -> Unit = {
        TopBarIcon(R.drawable.bg_top_bar)
    }

    val placeholderContent: @Composable BoxScope.() -> Unit = {}

    /**
     * The null content description means accessibility services do not announce the back icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
                painterResource(R.drawable.ic_back),
                null
        )
    }

    val topBarBackground: @Composable BoxScope.() -> Unit = {
        TopBarIcon(R.drawable.bg_top_bar)
    }

    val placeholderIconContent: @Composable () -> Unit = {}

    val placeholderTextContent: @Composable () -> Unit = {}
}
