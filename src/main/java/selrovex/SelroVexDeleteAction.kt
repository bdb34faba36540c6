/*
 * Delete confirmation action that passes SnackbarHelper.launchRequest the view model, a
 * DecrementImportCountLambda and a block deleting the item's id through DeleteSelroVexCoroutine,
 * with that block's result cast to MelteDexResult.
 */
package selrovex

import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel
import n9.YoutubeSelroVexItem2
import app.meltedex.SnackbarHelper

class SelroVexDeleteAction(
    private val viewModel: YoutubeSelroVexViewModel,
    private val item: YoutubeSelroVexItem2,
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        SnackbarHelper.launchRequest(viewModel, null, false, DecrementImportCountLambda(viewModel), { DeleteSelroVexCoroutine(viewModel, id).delete() as com.melvozo.hikararemotecontroller.network.beans.MelteDexResult })
    }
}
