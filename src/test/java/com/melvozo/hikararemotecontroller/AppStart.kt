package com.melvozo.hikararemotecontroller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.RoomServer

/**
 * The program's start under its host: the stand-in servers come up on 127.0.0.1, the settings
 * point the app at them, and Robolectric creates the application named in the manifest.
 * Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val backend = Backend.shared
        val rooms = RoomServer(setOf("1001"))
        val roomUrl = rooms.start()
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "room_url", roomUrl)
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("Started ${app.javaClass.name}: device id ${AppSettings.deviceId}, language ${AppSettings.appLanguage}")
        println("Backend stand-in at ${backend.url}, room server stand-in at $roomUrl (room 1001)")
        rooms.shutdown()
    }
}
