/*
 * Settings row with the fixed internal_setting_05 label; SettingsScreen turns taps on this row
 * into a web route string.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

class InternalSetting05Item : SettingItem(
    1,
) {
    @Composable
    override fun getLabel(): String = stringResource(R.string.internal_setting_05)

    companion object {
        val instance = InternalSetting05Item()
    }
}
