package app.youtube

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.TitledActionBar
import app.ui.multiselect.SelectionState
import com.melvozo.hikara_remote_controller.R

class ImportConfirmDialogContent(
    private val viewModel: SelectionState
) : @Composable (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The message shows remainingCount, and the title depends on whether everything is
        // selected.
        val text = stringResource(R.string.youtube_import_19, viewModel.remainingCount)
        TitledActionBar(
            title = stringResource(if (viewModel.allSelected.value) R.string.youtube_import_32 else R.string.youtube_import_31),
            text = text,
            positiveText = null,
            negativeText = stringResource(R.string.cancel),
            onPositive = {
                if (viewModel.allSelected.value) {
                    viewModel.inverted.value = false
                    viewModel.selectedKeys.clear()
                } else {
                    viewModel.inverted.value = true
                    viewModel.selectedKeys.clear()
                }
            },
            onNegative = { viewModel.disable() }
        )
    }
}
