/*
 * Passes each fetched account status to the view model's effects using tryEmit. runUserInfoUpdate
 * uses it as the result handler for profile syncs.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.network.beans.UserAccountStatus
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

class UserStatusHandler(private val viewModel: MainViewModel) : Function1<UserAccountStatus, Unit> {
    override fun invoke(result: UserAccountStatus) {
        viewModel.effects.tryEmit(result)
    }
}
