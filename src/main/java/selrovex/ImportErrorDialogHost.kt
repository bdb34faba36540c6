package selrovex

import androidx.compose.runtime.Composer
import app.state.StringResources
import app.dialog.ToggleableTitledSection
import com.melvozo.hikara_remote_controller.R

/**
 * Shows the import error section with the captured dismiss handler.
 */
class ImportErrorDialogHost(
    private val onDismiss: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the composer allows skipping and the change bits equal 2 under mask 0xB.
        if (changed and 0xB != 2 || !composer.skipping) {
            ToggleableTitledSection(
                StringResources.getString(R.string.youtube_import_10, composer),
                false,
                onDismiss,
                null,
                composer,
                flags shl 6 and 0x380,
                10,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
