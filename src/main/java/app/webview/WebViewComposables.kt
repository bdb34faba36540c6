/*
 * Composable content that draws only a blank Spacer 100 dp high, reserving vertical space.
 */
package app.webview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val previewContent: @Composable () -> Unit = {
    Spacer(Modifier.height(100.dp))
}
