/*
 * Records a play of one track for the current profile and room through the view model's song
 * repository, passing an empty string for whichever setting is null.
 */
package app.viewmodel

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

class AddPlayRecordCoroutine(val viewModel: MainViewModel , val trackId: String) {
    suspend fun execute() =
        viewModel.songRepository.addRcPlayRecord(AppSettings.profileId ?: "" ,
                AppSettings.roomId ?: "",
                trackId)
}
