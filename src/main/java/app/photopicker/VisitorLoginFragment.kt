/*
 * Bottom-anchored dialog fragment where a visitor picks an avatar and types a user name before
 * logging in. onViewCreated binds the views and sends clicks on the avatar group and the login
 * button to onClick. The avatar group opens AvatarPickerFragment, whose callback replaces the
 * avatar field and redraws the preview. Login checks the name's UTF-8 byte length, then its
 * allowed characters, and shows an error toast on failure. Otherwise it hands the avatar and name
 * to the ProfileViewModel scoped to the parent fragment.
 */
package app.photopicker

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import java.util.regex.Pattern
import app.viewmodel.ProfileViewModel
import app.toast.LegacyToastController
import app.toast.ToastController
import app.toast.ToastControllerApi30
import okio.utf8Size

class VisitorLoginFragment(
) : BaseDialogFragment(R.layout.fragment_visitor_login) {
    private lateinit var avatarGroup: View
    private lateinit var avatarView: ImageView
    private lateinit var userNameInput: EditText
    private lateinit var loginButton: Button
    /**
     * Default avatar shown until the picker returns a choice; login submits it if the user never
     * picks one.
     */
    private var avatar: Avatar = Avatar(
        "avatar_cat.png",
        Avatar.Source.DEFAULT
    )

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! throws if the inflated layout lacks that id.
        avatarGroup = view.findViewById<View>(R.id.avatar_group)!!
        avatarView = view.findViewById<ImageView>(R.id.avatar_view)!!
        userNameInput = view.findViewById<EditText>(R.id.user_name)!!
        loginButton = view.findViewById<Button>(R.id.button_login)!!
        // The listener is this fragment, so these clicks arrive in onClick below.
        avatarGroup.setOnClickListener(this)
        userNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Only blocks empty names; content and length rules are checked on click.
                loginButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The watcher fires only on later edits, so the initial state is set here from any text
        // already in the field.
        loginButton.isEnabled = !userNameInput.text.isNullOrEmpty()
        loginButton.setOnClickListener(this)
        avatar.loadInto(avatarView)
    }

    /**
     * Closes with a back press on the dialog when shown as one, otherwise on the host activity.
     */
    override fun onItemClick(position: Int) {
        if (showsDialog) {
            dialog?.onBackPressed()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.avatar_group -> {
                val listener = object : AvatarPickerFragment.AvatarListener {
                    override fun onAvatarSelected(avatar: Avatar) {
                        // Keeps the choice for the login submit and redraws the preview; onCancel
                        // leaves the current avatar in place.
                        this@VisitorLoginFragment.avatar = avatar
                        avatar.loadInto(avatarView)
                    }

                    override fun onCancel() {
                    }
                }
                val selector = AvatarPickerFragment(listener)
                selector.show(parentFragmentManager, "AvatarSelectorFragment")
            }
            R.id.button_login -> {
                // The limit counts UTF-8 bytes, not characters: 20 ASCII letters (20 bytes) pass,
                // but 7 characters from the U+4E00 range (3 bytes each, 21 bytes) fail. Length is
                // checked first, so an overlong name with bad characters gets error_message_1.
                val userName = userNameInput.text.toString()
                // longest user name that is accepted
                if (userName.utf8Size() > 20) {
                    val context = requireContext()
                    // API level picks the controller: below 30 the legacy one, from 30 on the
                    // Api30 one.
                    val toast: ToastController = if (Build.VERSION.SDK_INT < 30) {
                        LegacyToastController(context)
                    } else {
                        ToastControllerApi30(context)
                    }
                    toast.set(R.layout.toast_error)
                    // The error layout is inflated only if the controller has no view after set.
                    if (!toast.hasView()) {
                        toast.setView(View.inflate(context, R.layout.toast_error, null))
                    }
                    toast.setGravity(Gravity.CENTER)
                    toast.setText(R.string.error_message_1)
                    toast.setShortDuration()
                    toast.show()
                } else if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9_]+\$", userName)) {
                    // Reached when the name fits but contains a character outside A–Z, a–z, 0–9,
                    // underscore and U+4E00–U+9FA5; Pattern.matches tests the whole string.
                    val context = requireContext()
                    val toast: ToastController = if (Build.VERSION.SDK_INT < 30) {
                        LegacyToastController(context)
                    } else {
                        ToastControllerApi30(context)
                    }
                    toast.set(R.layout.toast_error)
                    if (!toast.hasView()) {
                        toast.setView(View.inflate(context, R.layout.toast_error, null))
                    }
                    toast.setGravity(Gravity.CENTER)
                    toast.setText(R.string.error_message_0)
                    toast.setShortDuration()
                    toast.show()
                } else {
                    // The owner is the parent fragment, so the same ProfileViewModel is shared
                    // with it. requireParentFragment throws if this fragment is not nested.
                    val vm = ViewModelProvider(
                        requireParentFragment(),
                        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                    ).get(ProfileViewModel::class.java)
                    vm.updateProfile(
                        avatar,
                        userName
                    )
                    Log.d("Visitor",
                        """
                            visitor-login:
                            avatar:$avatar
                            userName:$userName
                            """.trimIndent())
                }
            }
            else -> {
            }
        }
    }
}
