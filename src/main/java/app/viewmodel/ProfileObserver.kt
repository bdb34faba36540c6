/*
 * Feeds profile values from an RxJava stream into the profile view model, clearing the loading
 * flag on each value, and passes errors to onProfileLoaded, wrapping any other throwable in an
 * ApiException.
 */
package app.viewmodel

import app.core.ApiException
import com.melvozo.hikararemotecontroller.beans.Profile
import io.reactivex.rxjava3.observers.DisposableObserver

class ProfileObserver(val viewModel: ProfileViewModel) : DisposableObserver<Profile>() {
    override fun onNext(t: Profile) {
        viewModel.profile.value = t
        viewModel.loading.value = false
    }

    override fun onError(e: Throwable) {
        viewModel.onProfileLoaded(e as? ApiException ?: ApiException(e))
    }

    // Completion needs no handling.
    override fun onComplete() {}

}
