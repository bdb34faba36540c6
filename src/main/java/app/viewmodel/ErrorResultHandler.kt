/*
 * Wraps any received Throwable in a Result and posts it to the view model's result LiveData.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.network.beans.Result

class ErrorResultHandler(val viewModel: LauncherViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.result.postValue(Result(error))
    }
}
