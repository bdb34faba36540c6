/*
 * Settings row labelled by the internal_setting_03 resource, formatted with
 * AppConfig.internalSetting03Value() or an empty string when that is null, shared through one
 * companion instance.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R
import config.AppConfig

class InternalSetting03Item : SettingItem(
    1,
) {
    @Composable
    override fun getLabel(): String =
        stringResource(R.string.internal_setting_03, AppConfig.internalSetting03Value() ?: "")

    companion object {
        val instance = InternalSetting03Item()
    }
}
