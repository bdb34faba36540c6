/*
 * Callback that ignores the YoutubeSelroVexResult it receives and only increments the view model's
 * songCount once per call.
 */
package selrovex

import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

class AddSelroVexResultHandler(private val model: YoutubeSelroVexViewModel) :
    Function1<YoutubeSelroVexResult, Unit> {
     override fun invoke(result: YoutubeSelroVexResult) {
        model.songCount++
    }
}
