/*
 * Holds composable lambdas for the import menu, each built once as an object property. One
 * previews ImportForm with a fixed string and do-nothing callbacks, one draws a 22 dp URL icon
 * inside a Row, and one shows a resource-backed label.
 */
package app.meltedex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

object ImportMenuSingletons {
    /**
     * All three callbacks are the no-op singletons, so nothing passed back from this preview has
     * any effect.
     */
    val previewContentLambda: @Composable () -> Unit = { ImportForm("1111111111111111111122213132111111", IgnoreStringLambda, NoOpAction, NoOpClickAction ) }
    val urlIconLambda: @Composable RowScope.() -> Unit = { Icon(painter = painterResource(R.drawable.ic_youtube_import_url), contentDescription = null, modifier = Modifier.size(22.dp)) }
    val textLambda: @Composable () -> Unit = { Text(stringResource(R.string.youtube_import_20), fontSize = textFontSize) }
}
