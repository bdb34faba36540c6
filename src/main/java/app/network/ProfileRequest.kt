package app.network

import app.core.ProfileStore
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import io.reactivex.rxjava3.functions.Consumer

/**
 * Applies the nickname and head URL the server answered to the profile and stores it. A head URL
 * with a scheme is a URL avatar; any other is a bundled (DEFAULT) one.
 */
class ProfileRequest(private val profile: Profile) : Consumer<UserMessage> {
    override fun accept(message: UserMessage) {
        message.userName?.let { profile.name = it }
        message.avatar?.takeIf { it.isNotEmpty() }?.let {
            profile.avatar = Avatar(it, if ("://" in it) Avatar.Source.URL else Avatar.Source.DEFAULT)
        }
        ProfileStore.saveProfile(profile)
    }
}
