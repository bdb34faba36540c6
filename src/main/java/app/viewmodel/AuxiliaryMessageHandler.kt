/*
 * Applies a received AuxiliaryMessage: writes it to ServerUrls, calls saveUrls, caches it on
 * LauncherViewModel and posts it to the result LiveData.
 */
package app.viewmodel

import app.remote.ServerUrls
import com.melvozo.hikararemotecontroller.network.beans.AuxiliaryMessage

class AuxiliaryMessageHandler(val viewModel: LauncherViewModel) :
    (AuxiliaryMessage) -> Unit {
    override fun invoke(result: AuxiliaryMessage) {
        result.writeTo(ServerUrls)
        result.saveUrls()
        LauncherViewModel.cachedMessage = result
        viewModel.result.postValue(result)
    }
}
