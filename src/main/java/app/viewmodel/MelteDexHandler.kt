/*
 * When a MelteDex result arrives, stores a true show_youtube_import flag in preferences and then
 * tries to emit 1 on the view model's melteDex events. The result's contents are never read.
 */
package app.viewmodel

import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import app.storage.PreferenceHelper as PreferenceStore

class MelteDexHandler(private val viewModel: MainViewModel) : Function1<MelteDexResult, Unit> {
    override fun invoke(p1: MelteDexResult) {
        PreferenceStore.putBoolean(
            "com.melvozo.hikara_remote_controller",
            "show_youtube_import",
            true
        )
        viewModel.melteDexEvents.tryEmit(1)
    }
}
