/*
 * Receives the Facebook login result for a profile view model. Cancel and error become
 * ApiExceptions passed to onProfileLoaded. On success, the access token is used for a cached Graph
 * "me" request, and the nested listener passes the returned id and name to loadProfile, or sets an
 * error Profile if that request fails.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import app.core.ApiException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.internal.Utility
import com.melvozo.hikararemotecontroller.beans.Profile
import org.json.JSONObject

class FacebookLoginListener(private val viewModel: ProfileViewModel, private val fragment: Fragment) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        viewModel.onProfileLoaded(ApiException("login cancel"))
    }

    override fun onError(error: FacebookException) {
        viewModel.onProfileLoaded(ApiException(error))
    }

    override fun onSuccess(loginResult: LoginResult) {
        var accessToken = loginResult.accessToken.token
        // A null or empty token stops here, before any Graph request, and sets the error Profile
        // directly instead of going through onProfileLoaded.
        if (accessToken == null || accessToken.isEmpty()) {
            viewModel.profile.value = Profile(Exception("accessToken is null or empty"))
            return
        }
        Utility.getGraphMeRequestWithCacheAsync(accessToken, FacebookProfileListener(viewModel, fragment))
    }

    class FacebookProfileListener(private val viewModel: ProfileViewModel, private val fragment: Fragment) : Utility.GraphMeRequestWithCacheCallback {
        override fun onSuccess(json: JSONObject?) {

            // optString gives an empty string for a missing key, and a null response also falls
            // back to empty id and name.
            viewModel.loadProfile(fragment.context, Profile.TYPE.FACEBOOK,
                    json?.optString("id") ?: "",
                    json?.optString("name") ?: "",
                    null)
        }

        override fun onFailure(error: FacebookException?) {
            // A null error is replaced with a generic ApiException, so the profile always carries
            // a cause.
            viewModel.profile.value = Profile(error ?: ApiException("login failed"))
        }

    }
}
