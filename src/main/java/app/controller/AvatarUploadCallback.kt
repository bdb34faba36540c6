/*
 * Picker listener that loads the stored profile once an avatar is chosen and sends one network
 * call whose result goes to a ModifyCallback for the given view model.
 */
package app.controller

import app.core.ProfileStore
import app.network.ApiClient
import app.network.ProfileRequest
import app.photopicker.AvatarPickerFragment
import app.viewmodel.ModifyCallback
import app.viewmodel.ModifyViewModel
import com.melvozo.hikararemotecontroller.beans.Avatar
import java.io.File

class AvatarUploadCallback(private val target: ModifyViewModel) : AvatarPickerFragment.AvatarListener {
    override fun onAvatarSelected(avatar: Avatar) {
        // If no profile is stored, the method returns and nothing is sent.
        val profile = ProfileStore.loadProfile() ?: return
        // A local avatar is uploaded as a file and chained with andThen to a profile request,
        // while any other source only sends its path to updateHeadUrl.
        when (avatar.source) {
            Avatar.Source.LOCAL ->
                ApiClient.uploadUserHead(File(avatar.toString())).andThen(ProfileRequest(profile))
            else ->
                ApiClient.updateHeadUrl(profile, avatar.path, 1)
        }.enqueue(ModifyCallback(target))
    }

    override fun onCancel() {}
}
