package app.viewmodel

import app.core.ProfileStore
import app.coroutines.suspendAwait
import app.network.ApiClient
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

/**
 * Uploads the current profile to the server, then fetches the account status
 * for a non-visitor profile that has a user id. Errors from the upload are ignored.
 */
suspend fun MainViewModel.runUserInfoUpdate() {
    // Upload failures, including a non-UserMessage cast, are swallowed so the status fetch still
    // runs.
    runCatching {
        val profile1 = ProfileStore.loadProfile()
        profile1?.let {
            val message = ApiClient.uploadProfile(it).suspendAwait() as UserMessage
        }
    }
    // Reloads the profile rather than reusing the first load.
    val profile2 = ProfileStore.loadProfile()
    profile2?.let {
        // Visitors and profiles with an empty user id skip the account-status fetch.
        if (it.type != Profile.TYPE.VISITOR && it.userId.length > 0) {
            launchBlock(UserStatusHandler(this)) { syncProfile(it) }
        }
    }
}
