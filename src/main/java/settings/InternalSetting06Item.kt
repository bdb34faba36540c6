/*
 * Settings row with the fixed internal_setting_06 label, built with 3 where items 02, 03 and 05
 * pass 1, and shared through its companion instance.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R

class InternalSetting06Item : SettingItem(
    3,
) {
    @Composable
    override fun getLabel(): String = stringResource(R.string.internal_setting_06)

    companion object {
        val instance = InternalSetting06Item()
    }
}
