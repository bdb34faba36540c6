/*
 * Holds the fixed, ordered list of setting rows that SettingsList shows, plus a MutableStateFlow
 * seeded with AppConfig.initialValue as text.
 */
package settings

import app.viewmodel.BaseViewModel
import config.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel() : BaseViewModel() {
    /**
     * List order is display order, so item 06 appears above item 05.
     */
    val items: List<SettingItem> =
        listOf(
            InternalSetting02Item.instance,
            InternalSetting03Item.instance,
            InternalSetting04Item.instance,
            InternalSetting06Item.instance,
            InternalSetting05Item.instance,
        )
    val state =
        MutableStateFlow(
            AppConfig.initialValue.toString(),
        )
}
