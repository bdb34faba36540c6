/*
 * Provides header slot lambdas: a close icon drawn at a fixed 15 dp size, and a label that shows a
 * title through MenuText.
 */
package app.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.melvozo.hikara_remote_controller.R

internal object HeaderIcons {
    val closeIconContent: @Composable () -> Unit = {
        Image(
            painter            = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier           = Modifier.size(15.dp),
            contentScale       = ContentScale.Fit
        )
    }

    /**
     * A null title reaches MenuText as the text "null", because toString on a null String? returns
     * that.
     */
    val labelContent: @Composable (String?) -> Unit = { title ->
        MenuText(title.toString())
    }
}
