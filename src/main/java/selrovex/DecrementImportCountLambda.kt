/*
 * Callback that ignores the MelteDexResult it receives and lowers the view model's songCount by
 * one.
 */
package selrovex

import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel

class DecrementImportCountLambda(private val viewModel: YoutubeSelroVexViewModel):
    (MelteDexResult) -> Unit {

  override fun invoke(result: MelteDexResult) {
    // Clamped at zero, so a count of 0 stays 0.
    viewModel.songCount = (viewModel.songCount - 1).coerceAtLeast(0)
  }

}
