package app.controller

import android.content.Context
import androidx.compose.runtime.Composer
import app.page.HomeViewModel
import app.webview.SwitchRow
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body drawing one switch row per home entry, marking the selected index.
 */
class ProfileListComposable(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val scope: CoroutineScope
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the changed flags report no change and the composer allows
        // skipping.
        if ((changed and 0xB) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // Each row gets its own action bound to its index, so tapping selects that entry.
        homeEntries.forEachIndexed { i, entry ->
            SwitchRow(null, i == viewModel.selectedIndex, entry.title, entry.icon, entry.summary, false,
                SelectIndexAction(i, viewModel, context, scope),
                composer, 0, 33)
        }
    }
}
