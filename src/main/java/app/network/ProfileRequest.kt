package app.network

import app.core.ProfileStore
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import com.melvozo.hikararemotecontroller.network.beans.UploadResult

/**
 * Applies the nickname and head URL the server answered to the profile and stores it. A head URL
 * with a scheme is a URL avatar; any other is a bundled (DEFAULT) one.
 */
class ProfileRequest(private val profile: Profile) : Consumer<UserMessage> {
    override fun accept(message: UserMessage) {
        // A missing user name keeps the profile's current name.
        message.userName?.let { profile.name = it }
        // A missing or empty head URL keeps the current avatar; any text containing "://" counts
        // as a URL avatar.
        message.avatar?.takeIf { it.isNotEmpty() }?.let {
            profile.avatar = Avatar(it, if ("://" in it) Avatar.Source.URL else Avatar.Source.DEFAULT)
        }
        // Saved even when the message changed nothing.
        ProfileStore.saveProfile(profile)
    }

    /** Sets the profile's head URL to the one [upload] answers (type 1, as for a chosen avatar). */
    fun after(upload: Observable<UploadResult>): Observable<UserMessage> =
        upload.flatMap { ApiClient.updateHeadUrl(profile, it.getUrl(), 1) }
}
