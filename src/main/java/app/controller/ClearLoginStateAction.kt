/*
 * Shared callback that clears the saved room id in the app settings.
 */
package app.controller

import app.qrscan.AppSettings

object ClearLoginStateAction : () -> Unit {
    override fun invoke() { AppSettings.instance.roomId = null }
}
