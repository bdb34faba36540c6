/*
 * Shared composable lambdas used as default slot contents and as the close icon by the dialog
 * components. Because they live in an object, each lambda is created once and the same instance is
 * reused by every caller.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

internal object ComposableSingletons {
    /**
     * Both lambdas draw nothing. BlankContent is ScaffoldSection's default content and
     * EmptyContent is TitledDialog's.
     */
    val BlankContent: @Composable ColumnScope.() -> Unit = {}
    val EmptyContent: @Composable ColumnScope.() -> Unit = {}

    /**
     * Drawn as the content of CloseBar's 40 dp circular Surface. The image is scaled to fit 15 dp
     * and carries no content description.
     */
    val CloseIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                contentScale = ContentScale.Fit,
            )
        }

    /**
     * Unlike CloseIcon, this uses the material Icon, which tints the drawable with the current
     * content color.
     */
    private val CloseIconLambda: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
            )
        }

    private val EmptyTextLambda: @Composable () -> Unit = {
        YoutubeSelroVexRenameDialog("", EmptyAction)
    }
}
