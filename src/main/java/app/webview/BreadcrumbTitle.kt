/*
 * Shows up to two single-line texts, a title and a smaller subtitle, each cut off with an ellipsis
 * and each left out when null, so either one can appear alone.
 */
package app.webview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun BreadcrumbTitle(
    text: String?,
    secondaryText: String?
) {
    if (text != null) Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
    if (secondaryText != null) {
        Text(secondaryText, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
