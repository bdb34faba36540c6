/*
 * Bottom-anchored login dialog offering Facebook, LINE and visitor sign-in, with a message whose
 * agreement and privacy-policy parts are tappable links. Facebook and LINE clicks set the
 * ProfileViewModel's loading flag and start that provider's login. Results come back through
 * onActivityResult, which hands every result to the Facebook callback manager and treats request
 * code 1000 as LINE. A LINE failure or missing profile becomes an ApiException passed to
 * onProfileLoaded, and a LINE profile goes to loadProfile. onCreate must run before any click or
 * result, because it creates loginViewModel and the profile observer that saves successful
 * profiles, dismisses the dialog and reports to listener.
 */
package app.photopicker

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.facebook.login.LoginManager
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Profile
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import app.core.ApiException
import app.screens.ScanStateObserver
import app.viewmodel.FacebookLoginListener
import app.viewmodel.ProfileViewModel

class LoginFragment : BaseDialogFragment(R.layout.fragment_login) {
    interface LoginListener {
        fun onLoginSuccess(profile: Profile?)
        fun onCancel()
    }

    /**
     * Receives every non-null profile the view model publishes, successful or not, and user
     * cancellation; when null, nothing is reported.
     */
    var listener: LoginListener? = null
    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var loginViewModel: ProfileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val facebookButton = view.findViewById<View?>(R.id.button_facebook)
        val lineButton = view.findViewById<View?>(R.id.button_line)
        val visitorButton = view.findViewById<View?>(R.id.button_visitor)
        val messageTextView = view.findViewById<TextView?>(R.id.login_message)
        facebookButton?.setOnClickListener(this)
        lineButton?.setOnClickListener(this)
        visitorButton?.setOnClickListener(this)

        // Without LinkMovementMethod the spans would render, but taps would never reach their
        // onClick.
        messageTextView?.movementMethod = LinkMovementMethod.getInstance()
        messageTextView?.text = SpannableStringBuilder().append(getString(R.string.login_message))
            .append(
                SpannableString(getString(R.string.agreement)).apply {
                    // The span covers the whole agreement string, so any tap on it opens the
                    // agreement page; EXCLUSIVE_EXCLUSIVE keeps text appended at its edges outside
                    // the link.
                    setSpan(AgreementSpan(this), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
            ).append(getString(R.string.and))
            .append(
                SpannableString(getString(R.string.privacy_policy)).apply {
                    setSpan(PrivacyPolicySpan(this), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
            )
    }

    /**
     * Touches outside do not close the dialog, but back still cancels it because isCancelable is
     * true.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also { it.setCanceledOnTouchOutside(false) }
    /**
     * Called only on cancel, not on the dismiss() after a successful login, so listener hears
     * onCancel only when the user backs out.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_facebook -> {
                val viewModel = loginViewModel
                // Ignore the click while another login is in progress
                if (viewModel.loading.value != true) {
                    viewModel.loading.value = true
                    // The callback is registered on each click, before logInWithReadPermissions,
                    // so the result that onActivityResult routes through callbackManager reaches
                    // FacebookLoginListener.
                    LoginManager.getInstance().registerCallback(
                        viewModel.callbackManager,
                        FacebookLoginListener(viewModel, this),
                    )
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
                }
            }
            R.id.button_line -> {
                val viewModel = loginViewModel
                // Ignore the click while another login is in progress
                if (viewModel.loading.value != true) {
                    viewModel.loading.value = true
                    val context = requireContext()
                    val params = LineAuthenticationParams.Builder()
                        .scopes(listOf(Scope.PROFILE))
                        .build()
                    // 1000 is the request code of the LINE login result
                    startActivityForResult(
                        LineLoginApi.getLoginIntent(context, "YOUR_LINE_CHANNEL_ID", params),
                        1000,
                    )
                }
            }
            R.id.button_visitor ->
                VisitorLoginFragment().show(childFragmentManager, "VisitorFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val viewModel = loginViewModel
        // Every result goes to the Facebook callback manager first, whatever the request code;
        // this is how the Facebook login result is delivered.
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        // Result of the LINE login started from the button_line click
        if (requestCode == 1000) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            if (result.responseCode != LineApiResponseCode.SUCCESS) {
                // Any non-success code, including a user cancel, is reported as an ApiException
                // carrying the text of the error data.
                viewModel.onProfileLoaded(ApiException(result.errorData.toString()))
            } else {
                val lineProfile = result.lineProfile
                if (lineProfile == null) {
                    viewModel.onProfileLoaded(ApiException("line profile is null"))
                } else {
                    // The LINE user id, display name and picture URL go to loadProfile; its answer
                    // arrives through the profile observer set up in onCreate.
                    viewModel.loadProfile(
                        context,
                        Profile.TYPE.LINE,
                        lineProfile.userId,
                        lineProfile.displayName,
                        lineProfile.pictureUrl,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        loginViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // A null profile is ignored, so only a login's answer triggers onLoginSuccess; a
            // successful one is stored and closes the dialog.
            profile.observe(this@LoginFragment) { p ->
                if (p != null) {
                    // A failed profile is not saved and leaves the dialog open, yet it is still
                    // passed to onLoginSuccess, so listeners must check isSuccess themselves.
                    if (p.isSuccess) { app.core.ProfileStore.saveProfile(p); dismiss() }
                    listener?.onLoginSuccess(p)
                }
            }
            // The loading flag is shown through ScanStateObserver, with this fragment as its host.
            loading.observe(this@LoginFragment, ScanStateObserver(1, this@LoginFragment))
        }
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    companion object {
        const val DEFAULT_MODE = 0
    }
}
