/*
 * Groups navigation steps tied to login state: resetting the stored room and profile, launching
 * screens with a destination extra, prompting for login and opening links. The logout paths clear
 * ConnectionState's room id and ProfileStore's profile and sign out of the Facebook login manager
 * before handing off to a launcher or to the main activity.
 */
package app.qrscan

import app.connection.ConnectionState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.toast.showCorrectToast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.Navigator as LoginHelper
import app.core.ProfileStore
import app.photopicker.LoginFragment
import com.facebook.login.LoginManager
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Profile

object Navigator {

    /**
     * State is cleared before launch runs, so the new screen already sees no room or profile;
     * destination travels as the "destination" extra.
     */
    fun launchAfterLogout(
        context: Context,
        clearRoom: Boolean = false,
        logout: Boolean = false,
        destination: String? = null,
        launch: (Context, Bundle?) -> Boolean
    ) {
        if (clearRoom) ConnectionState.setRoomId(null)
        if (logout) {
            ProfileStore.saveProfile(null)
            LoginManager.getInstance().logOut()
        }
        val launched = launch(
            context,
            if (destination != null) bundleOf("destination" to destination) else null
        )
        // The caller is finished only on logout and only when the launcher reports success, so a
        // failed launch keeps the current screen.
        if (context is Activity && logout && launched) {
            context.finish()
        }
    }

    fun launchDestination(context: Context, roomId: String?, destination: String?) {
        val bundle = Bundle(0)
        roomId?.also { bundle.putString("room-id", it) }
        destination?.also { bundle.putString("destination", it) }
        LoginHelper.startMainActivity(context, bundle)
    }

    /**
     * Does nothing unless the context is a FragmentActivity; a success that carries a null profile
     * calls neither callback.
     */
    fun requestProfile(context: Context, onCancel: (() -> Unit), onSuccess: ((Profile) -> Unit)) {
        if (context is FragmentActivity) {
            LoginHelper.showLoginOrContinue(context, object : LoginFragment.LoginListener {
                override fun onCancel() {
                    onCancel.invoke()
                }

                override fun onLoginSuccess(profile: Profile?) {
                    profile?.let(onSuccess)
                }
            })
        }
    }

    fun logout(context: Context) {
        ConnectionState.setRoomId(null)
        ProfileStore.saveProfile(null)
        LoginManager.getInstance().logOut()
        launchDestination(context, null, "controller")
        context.showCorrectToast(R.string.logout_success)
    }

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }
}
