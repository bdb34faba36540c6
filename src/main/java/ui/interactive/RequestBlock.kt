/*
 * Configures a lyric-info request so that a successful result is written into the view model's
 * state through LyricInfoUpdater.
 */
package ui.interactive

import app.viewmodel.RequestBuilder

import com.melvozo.hikararemotecontroller.network.beans.LyricInfo
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class RequestBlock(val viewModel: InteractiveViewModel) : (RequestBuilder<LyricInfo>) -> Unit {
    override fun invoke(request: RequestBuilder<LyricInfo>) {
        request.setOnSuccess(LyricInfoUpdater(viewModel))
    }
}
