package app.webview

import androidx.compose.runtime.Composable

/**
 * Renders a single breadcrumb as a text button that runs onClick.
 */
class BreadcrumbItem(
    val scope: r0.h1_2,
    val label: String,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        showTextButton(
            scope,
            label,
            onClick
        )
    }
}
