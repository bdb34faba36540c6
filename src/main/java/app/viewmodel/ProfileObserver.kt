package app.viewmodel

import app.core.ApiException
import com.melvozo.hikararemotecontroller.beans.Profile

class ProfileObserver(val viewModel: ProfileViewModel) : nd.a_2() {
    override fun f(t: Any?) {
        // Any value that is not a Profile makes this cast throw.
        viewModel.profile.value = t as Profile
        viewModel.loading.value = false
    }

    override fun onError(e: Throwable) {
        // Errors are wrapped so the view model always receives an ApiException.
        viewModel.onProfileLoaded(e as? ApiException ?: ApiException(e))
    }

    // Completion needs no handling.
    override fun c() {}

}
