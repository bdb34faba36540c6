/*
 * A callback that ignores the SettingItem it is given, the default menu-selection handler.
 */
package app.controller

object NoOpMenuSelect : (SettingItem) -> Unit {
    override fun invoke(item : SettingItem) {
    }
}
