/*
 * Checks under Robolectric that KAudio, once initialised, tells a registered listener whether a
 * wired headset is on. It does so each time the headset-plug broadcast arrives, reading the state
 * from the AudioManager rather than from the intent.
 */
package com.welrafen.kaudio

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KAudioTest {
    @Suppress("DEPRECATION")
    @Test
    fun reportsTheHeadsetStateOnThePlugBroadcast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val states = ArrayList<Boolean>()
        KAudio.init(context)
        KAudio.addHeadSetStateListener { states.add(it) }

        // Both intents are identical, so the true-then-false order asserted below can only come
        // from the flag set before each one.
        audio.isWiredHeadsetOn = true
        context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG))
        // Runs the main looper so the broadcast reaches the receiver before the state changes
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        audio.isWiredHeadsetOn = false
        context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), states)
    }
}
