/*
 * Builds a callable top bar whose title depends on the kind number, with the callback handling
 * navigation up.
 */
package app.singer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.NavigableTopBar

internal class SectionLabel(
    val kind: Int,
    val onClick: () -> Unit,
) {
    /**
     * Kind 2 or 3 selects the second or third tab title; any other value falls back to the first.
     */
    @Composable operator fun invoke() = NavigableTopBar(
        title = stringResource(when (kind) { 2 -> SingerTab.SecondTab; 3 -> SingerTab.ThirdTab; else -> SingerTab.FirstTab }.titleRes),
        onNavigateUp = onClick,
    )
}
