package com.melvozo.hikararemotecontroller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.qrscan.AppSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start under its host: Robolectric creates the application named in the manifest.
 * Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("Started ${app.javaClass.name}: device id ${AppSettings.deviceId}, language ${AppSettings.appLanguage}")
    }
}
