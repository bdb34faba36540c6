/*
 * Drives the account features end to end under Robolectric against Backend.shared: Facebook and
 * LINE sign-in, nickname editing, picking and cropping an album photo, avatar upload, logout and
 * the settings pages. Each result is checked both in the app's own stores and in the server's
 * recorded users and heads. Before each test, the preferences point base_url at that server and
 * one LauncherViewModel load is awaited. Compose screens run through the rule that chain wraps.
 * Activities and fragments are built with Robolectric, and the main looper is idled by hand after
 * clicks. The Photos provider gives the album picker one file, written at the companion's photo
 * path.
 */
package app.account

import app.await
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.ImageColumns
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.Navigator
import app.core.ProfileStore
import app.controller.AvatarUploadCallback
import app.photopicker.AvatarPickerFragment
import app.photopicker.LoginFragment
import app.viewmodel.BaseViewModel
import app.viewmodel.ModifyViewModel
import app.webview.MessageContainer
import androidx.fragment.app.FragmentActivity
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.auth.LineLoginApi
import app.qrscan.AppSettings
import app.remote.ServerUrls
import app.storage.PreferenceHelper
import app.toast.ToastControllerApi30
import app.ui.route.AboutScreens
import app.ui.route.NicknameComponents
import app.viewmodel.AuxiliaryMessageHandler
import app.viewmodel.ErrorResultHandler
import app.viewmodel.FacebookLoginListener
import app.viewmodel.LauncherViewModel
import app.viewmodel.ProfileViewModel
import app.withComponentActivity
import backend.Backend
import com.facebook.AccessToken
import com.google.gson.Gson
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.facebook.login.LoginManager
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.activity.CropActivity
import com.melvozo.hikararemotecontroller.activity.PhotoActivity
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)
    /**
     * One server object for the whole class, so its users and heads pile up across tests. That is
     * why tests below pick fresh ids or filter with single() on an id they own.
     */
    private val backend = Backend.shared
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun pointTheAppAtTheStandIn() {
        // Stored before any view model is made, so the launcher load below already sends its
        // requests to backend.url.
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        // Resets the static cachedMessage so nothing kept by an earlier test in the same process
        // carries into this launch.
        LauncherViewModel.cachedMessage = null
        val vm = LauncherViewModel()
        // Runs one launch through the auxiliary and error handlers. await then blocks until result
        // holds a value, so every test starts after that load has finished.
        vm.launchBlock(AuxiliaryMessageHandler(vm), ErrorResultHandler(vm)) { vm.loading() }
        await { vm.result.value }
    }

    /** Signs in on the host's fragment through the Facebook login as LoginFragment's button does. */
    private fun facebookSignIn(): Profile {
        // The activity only hosts a blank fragment, because the Facebook login call takes a
        // fragment to start from.
        val host = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        val fragment = Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "login").commitNow() }
        val vm = ProfileViewModel()
        // Registered on vm's callbackManager before the login starts, so the result reaches
        // FacebookLoginListener, which fills vm.profile.
        LoginManager.getInstance().registerCallback(vm.callbackManager, FacebookLoginListener(vm, fragment))
        LoginManager.getInstance().logInWithReadPermissions(fragment, listOf("public_profile"))
        // A cancelled login still yields a Profile, one that carries a message, so this returns on
        // both paths.
        return await { vm.profile.value }
    }

    @Test
    fun facebookSignsInWithTheTestsAccountAndOtherwiseCancels() {
        // With no result primed in LoginManager, the login is cancelled, and the profile holds the
        // cancel text instead of user data.
        val cancelled = facebookSignIn()
        assertEquals("login cancel", cancelled.message)

        // Primes the next login with this token. The returned userId must match the server user
        // created for external id fb-42, and single() fails if that id was registered twice.
        LoginManager.setResult(AccessToken("token-1", "fb-42", "Mika"))
        val profile = facebookSignIn()
        assertEquals(Profile.TYPE.FACEBOOK to "Mika", profile.type to profile.name)
        assertEquals(profile.userId, backend.users.single { it.externalId == "fb-42" }.userId)
        // Cleared so that later tests meet the cancelled path again.
        LoginManager.setResult(null)
    }

    @Test
    fun nicknameEditIsSavedOnTheServerAndShownAndBadNamesAreRefused() {
        // A phone the stand-in has not seen: a visitor signed in by an earlier test keeps its name.
        AppSettings.deviceId = "device-" + javaClass.simpleName
        // The visitor profile from updateProfile is stored in ProfileStore before the screen is
        // composed, so the screen has a saved name to show, which the Kana check below confirms.
        val vm = ProfileViewModel()
        vm.updateProfile(Avatar("avatar_cat.png", Avatar.Source.DEFAULT), "Kana")
        ProfileStore.saveProfile(await { vm.profile.value })
        rule.setContent { NicknameComponents.LoadingIndicator() }
        // hasSetTextAction matches editable nodes, and onNode fails if more than one matches, so
        // this is the screen's single name field.
        val field = rule.onNode(hasSetTextAction())
        val confirm = rule.onNodeWithText(context.getString(R.string.confirm_modification))
        rule.onNodeWithText("Kana").assertExists()
        // A name with other characters is refused with the code's message; an empty one can't be sent.
        field.performTextInput("!")
        confirm.performClick()
        assertEquals(context.getString(R.string.error_message_0), ShadowToast.getTextOfLatestToast())
        field.performTextClearance()
        confirm.assertIsNotEnabled()
        field.performTextInput("Neo_2")
        confirm.performClick()
        // The visitor id is chosen on the server side, so the test reads it back from the stored
        // profile.
        val userId = ProfileStore.loadProfile()!!.userId
        // takeIf turns any other name into null, so await keeps polling until the server has
        // recorded Neo_2.
        await { backend.users.single { it.userId == userId }.nickName.takeIf { it == "Neo_2" } }
        // The stored profile is awaited on its own, because it may change after the server does.
        assertEquals("Neo_2", await { ProfileStore.loadProfile()?.name?.takeIf { it == "Neo_2" } })
    }

    /** MediaStore's images, as the album picker reads them: one photo in the Camera folder. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query the same way, whatever the uri, selection or order: a single row.
         * Each requested column gets the photo's path, the Camera bucket or the date 1, and any
         * other column gets "1". For example, a projection of DATA and _ID gives the row
         * [photo.path, "1"].
         */
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply {
                addRow(projection!!.map { mapOf(ImageColumns.DATA to photo.path, ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.DATE_ADDED to 1L)[it] ?: "1" })
            }
        /**
         * Writes and type lookups do nothing: type and insert return null, and delete and update
         * report 0 rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Waits until row 0 of the list with id listId is bound, then clicks it. After that it idles
     * the main looper, so work the click posted has run before the next step reads the activity.
     */
    private fun clickRow(activity: Activity, listId: Int) {
        val list = activity.findViewById<RecyclerView>(listId)!!
        await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoChosenFromTheAlbumIsCroppedToTheAvatarSize() {
        // 300x200: red on the left half, blue on the right half.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply {
            // clipRect limits the second drawColor to x 150 through 300, so only the right half
            // turns blue.
            Canvas(this).apply { drawColor(Color.RED); clipRect(150, 0, 300, 200); drawColor(Color.BLUE) }
            // Written to the same path that Photos reports as DATA, so the picker finds this file.
            photo.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // MediaStore uris use the "media" authority, so every image query the picker makes reaches
        // Photos.
        Robolectric.setupContentProvider(Photos::class.java, "media")
        // visible() attaches the window so the lists are laid out and their rows can be found by
        // position.
        val album = Robolectric.buildActivity(PhotoActivity::class.java).setup().visible().get()
        // The bucket list comes first (the Camera folder), then the photo inside it. Picking the
        // photo finishes the album with RESULT_OK and the photo's uri.
        clickRow(album, R.id.bucket_list)
        clickRow(album, R.id.photo_list)
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        val chosen = shadowOf(album).resultIntent.data!!

        // CropActivity gets the output file through the "out" extra and writes the cropped image
        // there.
        val out = File(context.cacheDir, "crop")
        val intent = Intent(context, CropActivity::class.java).setData(chosen).putExtra("out", Uri.fromFile(out))
        val crop = Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
        val positive = crop.findViewById<View>(R.id.positive)!!
        // The click is made only once the positive button is enabled.
        await { positive.takeIf { it.isEnabled } }.performClick()
        await { crop.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val avatar = BitmapFactory.decodeFile(out.path)
        // The 300x200 source comes out square at 200x200. Sampling x 20 and x 180 on the middle
        // row shows that the red left part and the blue right part both survive.
        assertEquals(200 to 200, avatar.width to avatar.height)
        assertEquals(Color.RED to Color.BLUE, avatar.getPixel(20, 100) to avatar.getPixel(180, 100))
    }

    @Test
    fun theAlbumShowsOneListAfterATurn() {
        Robolectric.setupContentProvider(Photos::class.java, "media")
        // recreate() destroys and rebuilds the activity. Afterwards frame_content must hold
        // exactly one fragment, not a restored one plus a newly added one.
        val album = Robolectric.buildActivity(PhotoActivity::class.java).setup().recreate().get()
        assertEquals(1, album.supportFragmentManager.fragments.count { it.id == R.id.frame_content })
    }

    @Test
    fun logOutForgetsTheProfileAndTheRoom() {
        // Any saved profile will do here. One built from an exception is given a name and stored.
        ProfileStore.saveProfile(Profile(RuntimeException()).apply { name = "Kana" })
        AppSettings.roomId = "room-1"
        // logout has to clear both the stored profile and the room id, and show logout_success,
        // which the test reads from ToastControllerApi30.stateHolder.
        ProfileStore.logout(context)
        assertNull(ProfileStore.loadProfile())
        assertNull(AppSettings.roomId)
        assertEquals(context.getString(R.string.logout_success), ToastControllerApi30.stateHolder.value!!.text.toString())
    }

    @Test
    fun settingsAndAboutPagesOpenAndTheInternalPageIsRouted() {
        // Records the route that the settings screen passes to its callback.
        var opened: String? = null
        rule.setContent { settings.SettingsScreen { opened = it }; AboutScreens.aboutMeContent(PaddingValues()) }
        rule.onNodeWithText(context.getString(R.string.message_about_me)).assertExists()
        // The row's text is built from ServerUrls.baseUrl, so it shows whichever server the app
        // currently uses.
        rule.onNodeWithText(context.getString(R.string.internal_setting_03, ServerUrls.baseUrl)).assertExists()
        rule.onNodeWithText(context.getString(R.string.internal_setting_05)).performClick()
        // runOnIdle reads opened only after the click has been processed. The route string is
        // compared exactly as written.
        rule.runOnIdle { assertEquals("web/696E7465726E616C2E68746D6C/true", opened) }
    }

    /** Signs in through LoginFragment's LINE button, as Navigator.showLoginOrContinue opens it. */
    private fun lineSignIn(): Profile {
        // With no saved profile, showLoginOrContinue adds the "login" fragment that is looked up
        // below.
        ProfileStore.saveProfile(null)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Profile? = null
        Navigator.showLoginOrContinue(host, object : LoginFragment.LoginListener {
            override fun onLoginSuccess(profile: Profile?) { answer = profile }
            override fun onCancel() {}
        })
        // Runs the fragment transaction that showLoginOrContinue queued, so the fragment and its
        // view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.supportFragmentManager.findFragmentByTag("login") as LoginFragment
        fragment.requireView().findViewById<View>(R.id.button_line)!!.performClick()
        // The LINE button starts an activity for result. The test answers it with RESULT_OK and an
        // empty intent, and whatever was primed through LineLoginApi.setResult then decides
        // between sign-in and cancel.
        val request = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // A cancel also arrives through onLoginSuccess, as a profile with a message. onCancel
        // leaves answer null, and await would not return a profile then.
        return await { answer }
    }

    @Test
    fun lineSignsInWithTheTestsAccountAndOtherwiseCancels() {
        // Nothing is primed yet, so this login cancels.
        assertEquals("cancelled", lineSignIn().message)
        LineLoginApi.setResult(LineProfile("line-7", "Aki", null))
        val profile = lineSignIn()
        assertEquals(Profile.TYPE.LINE to "Aki", profile.type to profile.name)
        // The profile's userId must belong to the one server user with external id line-7.
        assertEquals(profile.userId, backend.users.single { it.externalId == "line-7" }.userId)
        LineLoginApi.setResult(null)
    }

    @Test
    fun aCroppedLocalAvatarIsUploadedAndBecomesTheProfilesHead() {
        // nanoTime makes the id unique, so single() finds only this user on the shared server. The
        // same user is saved locally with no avatar.
        val userId = "u${System.nanoTime()}"
        backend.users += Backend.User(userId, 0, userId, "Rin", "avatar_cat.png")
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"$userId","nickName":"Rin"}""", VisitorResult::class.java)))
        // Composed so that messages posted through BaseViewModel.tracker have a container while
        // the upload runs.
        rule.setContent { MessageContainer(BaseViewModel.tracker) {} }
        // The picker's crop step delivers its file (request 200), as CropActivity does when done.
        val host = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        // show() adds the picker as a dialog fragment; idling the looper commits it.
        val picker = AvatarPickerFragment(AvatarUploadCallback(ModifyViewModel())).also { it.show(host.supportFragmentManager, "avatar") }
        shadowOf(Looper.getMainLooper()).idle()
        val image = byteArrayOf(1, 2, 3, 4)
        // The four bytes are written to externalCacheDir/crop, the file the picker reads when
        // request 200 reports success.
        File(host.externalCacheDir, "crop").writeBytes(image)
        rule.runOnIdle { picker.onActivityResult(200, Activity.RESULT_OK, null) }

        // The server user still has avatar_cat.png until the upload lands, so takeIf yields null
        // until headUrl starts with backend.url + "head/".
        val head = await { backend.users.single { it.userId == userId }.headUrl.takeIf { it.startsWith(backend.url + "head/") } }
        // heads is keyed by the url with backend.url removed. The stored bytes must equal the four
        // that were written.
        assertEquals(image.toList(), backend.heads[head.removePrefix(backend.url)]!!.toList())
        // The local profile then swaps to a URL-sourced avatar that points at the same head.
        assertEquals(Avatar(head, Avatar.Source.URL), await { ProfileStore.loadProfile()?.avatar?.takeIf { it.path == head } })
        rule.waitForIdle()
        assertEquals(context.getString(R.string.modify_complete), await { ToastControllerApi30.stateHolder.value?.text?.toString()?.takeIf { it == context.getString(R.string.modify_complete) } })
    }

    @Test
    fun theAvatarPickerClosesWhenItsScreenIsRecreated() {
        // The controller is kept rather than the activity, because recreate() replaces the
        // activity and host.get() then returns the new one.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AvatarPickerFragment(AvatarUploadCallback(ModifyViewModel())).show(host.get().supportFragmentManager, "avatar")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The new activity's fragment manager must not bring the picker back under the tag
        // "avatar".
        assertNull(host.get().supportFragmentManager.findFragmentByTag("avatar"))
    }

    companion object {
        /**
         * A getter, so each call builds a File from the current cacheDir. The crop test writes
         * this file, and Photos reports its path.
         */
        val photo: File get() = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "photo.png")
    }
}
