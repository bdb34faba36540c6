package com.melvozo.hikararemotecontroller.activity

import android.content.Intent

import com.melvozo.hikararemotecontroller.beans.Profile

import app.qrscan.AppSettings
import app.viewmodel.fetchYoutubeSongInfo
import app.viewmodel.MelteDexHandler
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult

/**
 * Runs once a profile is available and applies the intent's room id and YouTube URL.
 */
class IntentHandler(private val intent: Intent, private val activity: MainActivity): (Profile) -> Unit {

    override fun invoke(profile: Profile) {
        // Falls back to the stored room id when the intent carries none
        val roomId = intent.getStringExtra("room-id") ?: AppSettings.roomId2
        val youtubeUrl = intent.getStringExtra("youtube-url")
        // With no extra and no stored id, the room id is left as it is.
        if(roomId != null) {
            activity.viewModel.updateRoomId(roomId)
        }
        if(youtubeUrl != null) {
            val model = activity.viewModel
            // Without a stored profile id the import is skipped, but the room id above has already
            // been applied.
            val profileId = AppSettings.profileId ?: return
            // The fetch runs in the view model's scope and reports through MelteDexHandler.
            model.launchBlock(
                onSuccess = MelteDexHandler(model),
                block = { model.fetchYoutubeSongInfo(
                    userId = profileId,
                    url = youtubeUrl
                ) as MelteDexResult }
            )
        }
    }
}
