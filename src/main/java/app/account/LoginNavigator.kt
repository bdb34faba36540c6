package app.account

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.ProfileStore
import app.qrscan.Navigator
import com.melvozo.hikararemotecontroller.beans.Profile

/** The signed-in user, as the song actions check it. */
object UserSession {
    /**
     * Reads the stored profile on every call, so a sign-in or sign-out counts at the next check.
     * Null means signed out.
     */
    fun currentUser(): Profile? = ProfileStore.loadProfile()
}

/**
 * Sends a signed-out user to sign in: by default the app's login dialog (Navigator.requestProfile);
 * the list runs its pending action once a user is signed in (SongListBaseViewModel.runAfterLogin).
 */
class LoginNavigator(private val requestLogin: (Context) -> Unit) {
    fun navigate(context: Context, returnAfterLogin: Boolean) {
        requestLogin(context)
    }
}

/**
 * By default this opens the login dialog with empty callbacks. A screen can provide a different
 * navigator.
 */
val LocalLoginNavigator = staticCompositionLocalOf { LoginNavigator { Navigator.requestProfile(it, {}, {}) } }
