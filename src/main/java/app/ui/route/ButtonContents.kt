/*
 * Holds reusable composable content lambdas for buttons and previews, so callers pass one shared
 * lambda instead of building a new one. Two of them render styled text from string resources
 * inside a button's RowScope, and one renders ScanScreen for previews.
 */
package app.ui.route

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R

public object ButtonContents {
    /**
     * Fixed white text at 20sp, so it needs a dark or colored button background to stay readable.
     */
    public val goToSettingsContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.go_to_setting),
            color = Color.White,
            fontSize = 20.sp,
        )
    }

    public val emptyPreviewContent: @Composable () -> Unit = {
        ScanScreen()
    }

    /**
     * No color is set, so the text takes the enclosing button's content color.
     */
    public val illustrationContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.melvozo.hikara_remote_controller.R.string.illustration),
            fontSize = 15.sp,
        )
    }
}
