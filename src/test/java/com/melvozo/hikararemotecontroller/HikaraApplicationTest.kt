/*
 * Checks how the device id is kept. Robolectric has already run the application's onCreate, which
 * stores ANDROID_ID, or Build.FINGERPRINT when that is null. A later onCreate must keep the stored
 * id even after ANDROID_ID changes, and only clearing the preferences lets the new id be stored.
 */
package com.melvozo.hikararemotecontroller

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.qrscan.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HikaraApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<HikaraApplication>()
    private val prefs = app.getSharedPreferences("com.melvozo.hikara_remote_controller", Context.MODE_PRIVATE)

    @Test
    fun firstStartStoresTheDeviceIdAndLaterStartsKeepIt() {
        val androidId = Settings.System.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        assertEquals(androidId ?: Build.FINGERPRINT, prefs.getString("device_id", null))

        // Changes the id, so a start that read it again would show a different value.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "second-id")
        app.onCreate()
        assertEquals(androidId ?: Build.FINGERPRINT, AppSettings.deviceId)

        // commit writes synchronously, so the preferences are empty before onCreate runs.
        prefs.edit().clear().commit()
        app.onCreate()
        assertEquals("second-id", prefs.getString("device_id", null))
        assertEquals("en", AppSettings.appLanguage)
    }
}
