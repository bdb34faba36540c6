/*
 * Provides the settings row of type 3, whose label is a string resource, through one shared
 * instance.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

class InternalSetting04Item : SettingItem(
    3,
) {
    @Composable
    override fun getLabel(): String = stringResource(R.string.internal_setting_04)

    companion object {
        val instance = InternalSetting04Item()
    }
}
