/*
 * Shows a titled action bar for a multi-select: the title shows the remaining count, and the back
 * button toggles selecting everything. Every label is read from the current SelectionState on each
 * composition.
 */
package app.youtube

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.TitledActionBar
import app.ui.multiselect.SelectionState
import com.melvozo.hikara_remote_controller.R

class ImportConfirmDialogContent(
    private val viewModel: SelectionState
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The title shows remainingCount, and the back label depends on whether everything is
        // selected.
        val text = stringResource(R.string.youtube_import_19, viewModel.getRemainingCount())
        TitledActionBar(
            backLabel = stringResource(if (viewModel.allSelected.value) R.string.youtube_import_32 else R.string.youtube_import_31),
            title = text,
            subtitle = null,
            actionLabel = stringResource(R.string.cancel),
            onBack = {
                if (viewModel.allSelected.value) {
                    // Both branches clear selectedKeys and differ only in the inverted flag. When
                    // everything is already selected, the flag is set to false.
                    viewModel.inverted.value = false
                    viewModel.selectedKeys.clear()
                } else {
                    // When not everything is selected, inverted is set to true with no keys; that
                    // state is what allSelected is expected to report afterwards.
                    viewModel.inverted.value = true
                    viewModel.selectedKeys.clear()
                }
            },
            onAction = { viewModel.reset() }
        )
    }
}
