/*
 * A text-only button that shows the shared illustration label and hands every tap to the caller's
 * onClick.
 */
package app.ui.route

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
public fun IllustrationButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colors.onSurface,
        ),
        content = ButtonContents.illustrationContent,
    )
}
