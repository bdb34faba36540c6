/*
 * Holds one Composable lambda, created once, that shows the youtube_import_04 string as Text
 * inside a RowScope.
 */
package app.youtube

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

object ComposableSingletons {
    val topBarIconLambda: @Composable (RowScope.() -> Unit) =
        @Composable { Text(stringResource(R.string.youtube_import_04)) }
}
