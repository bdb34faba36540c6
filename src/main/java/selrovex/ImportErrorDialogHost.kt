/*
 * Composable host that, when invoked, renders a ToggleableTitledSection titled from the
 * youtube_import_10 string resource and hands it the stored onDismiss callback.
 */
package selrovex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.dialog.ToggleableTitledSection
import com.melvozo.hikara_remote_controller.R

class ImportErrorDialogHost(
    private val onDismiss: () -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        ToggleableTitledSection(
            stringResource(R.string.youtube_import_10),
            true,
            onDismiss,
            null,
        )
    }
}
