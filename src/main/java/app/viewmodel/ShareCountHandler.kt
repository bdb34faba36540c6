/*
 * Casts a request's success value to a YouTube share count result. It emits the count on melteDex
 * events only when the result succeeded and the count is above zero.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

class ShareCountHandler(private val viewModel: MainViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val shareResult = p1 as YoutubeShareCountResult
        if (shareResult.isSuccess) {
            if (shareResult.count > 0) {
                viewModel.melteDexEvents.tryEmit(shareResult.count)
            }
        }
    }
}
