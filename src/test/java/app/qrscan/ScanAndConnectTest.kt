/*
 * Tests how the app finds and joins a room. QR codes drawn with ZXing are fed to QrCodeAnalyzer
 * and to ScanActivity's camera preview, room ids are typed into the manual-connect dialog, and
 * RoomServer records what the client sends. Before each test, base_url points at Backend.shared
 * and room_url at a freshly started RoomServer that knows room 1001; profile u1 is saved and the
 * room id is cleared. After each test, the view model store is cleared and the server is shut
 * down. MainViewModel comes from this class's own ViewModelStore, and connection progress is read
 * from the current PlaybackViewModel.
 */
package app.qrscan

import app.await
import android.net.Uri
import com.melvozo.hikararemotecontroller.activity.WebActivity
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import app.photopicker.ComposeDialogFragment
import org.junit.Assert.assertFalse
import android.content.Intent
import android.Manifest
import android.os.Looper
import android.view.SurfaceView
import androidx.lifecycle.lifecycleScope
import com.melvozo.hikararemotecontroller.activity.MainActivity
import com.melvozo.hikararemotecontroller.activity.ScanActivity
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import android.provider.Settings
import android.app.Application
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.ProfileStore
import app.network.service.SongServiceDelegate
import app.storage.PreferenceHelper
import app.ui.route.ScanScreen
import app.ui.route.SingleResultConsumer
import app.ui.route.showManualConnectDialog
import app.viewmodel.PlaybackViewModel
import app.viewmodel.PlayerActionHandler
import app.viewmodel.WebsiteViewModel
import backend.Backend
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import com.melvozo.hikararemotecontroller.network.beans.WebsiteResult
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import app.withComponentActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.RoomServer
import stubs.camera.CameraDevice
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class ScanAndConnectTest {
    /**
     * FragmentActivity is used because showManualConnectDialog needs its supportFragmentManager.
     */
    private val compose = createAndroidComposeRule<FragmentActivity>()

    /** FragmentActivity is the dialog's host here. */
    @get:Rule
    val rules: RuleChain = withComponentActivity(compose, FragmentActivity::class.java)

    /**
     * Knows exactly one room, 1001. The tests poll its received queue to see what the app sent.
     */
    private val server = RoomServer(setOf("1001"))
    /**
     * A store of its own, so MainViewModel lives outside any activity. Clearing the store in
     * tearDown calls the model's onCleared.
     */
    private val store = ViewModelStore()

    @Before
    fun pointTheAppAtTheStandIns() {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", Backend.shared.url)
        // start() returns the url that the app must use for rooms. It is stored before any view
        // model is built.
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "room_url", server.start())
        // Profile u1 is signed in; the song-table test expects this userId in the page url.
        ProfileStore.saveProfile(Profile(null as Avatar?, Gson().fromJson("""{"userId":"u1"}""", VisitorResult::class.java)))
        // Cleared so that each test begins outside any room.
        AppSettings.roomId = null
    }

    @After
    fun tearDown() {
        store.clear()
        server.shutdown()
    }

    /** The room as MainActivity joins it with the "room-id" it is started with. */
    private fun mainViewModel(): MainViewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always builds a MainViewModel. ViewModelProvider
        // keeps it in store, so repeated calls within one test return the same instance.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MainViewModel(SongServiceDelegate(), app.core.AppComponent.get(androidx.test.core.app.ApplicationProvider.getApplicationContext()).repository.get()) as T
    })[MainViewModel::class.java]

    /**
     * The current playback view model, cast to PlayerActionHandler. The tests wait for 2 after a
     * join and for 0 when a room is not found.
     */
    private fun connectionState() = (PlaybackViewModel.current() as PlayerActionHandler).connectionState.value

    /** Points the camera at a printed QR code holding [text] and scans what it sees. */
    private fun scan(text: String): WebsiteResult {
        // A 240x240 module matrix of the text.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Flattens the matrix row by row, one byte per pixel: x = i % 240 and y = i / 240, so i =
        // 241 is pixel (1,1). Dark modules become 0 and light ones -1 (0xFF), which is black on
        // white.
        val picture = ByteArray(240 * 240) { i -> if (matrix[i % 240, i / 240]) 0 else -1 }
        val vm = WebsiteViewModel()
        // Decoded text goes through the consumer into vm, whose websiteResult is awaited below.
        val analyzer = QrCodeAnalyzer(SingleResultConsumer(AtomicBoolean(false), vm))
        analyzer.updateScreenSize(IntSize(1080, 1920))
        // Hands the 240x240 picture to the analyzer as one camera frame.
        CameraDevice(240, 240, picture).deliver(analyzer)
        return await { vm.websiteResult.value }
    }

    @Test
    fun aScannedRoomCodeResolvesThroughTheServerAndJoinsTheRoom() {
        val result = scan("HIKARA-ROOM-1001")
        // Code 0 with ACTION_CONNECT and room 1001 means the server resolved the scanned text to
        // that room.
        assertEquals(listOf(0, WebsiteResult.ACTION_CONNECT, "1001"), listOf(result.code, result.action, result.roomId))
        mainViewModel().updateRoomId(result.roomId)
        // After updateRoomId, the connection reaches state 2. The first message the room server
        // got must name 1001; poll waits up to 10 s, and !! fails the test if nothing came.
        await { connectionState().takeIf { it == 2 } }
        assertEquals("1001", server.received.poll(10, TimeUnit.SECONDS)!!["roomId"].asString)
    }

    @Test
    fun aCodeTheServerDoesNotKnowIsTheUnknownError() {
        val result = scan("https://example.invalid/menu")
        assertTrue(result.isUnknownError)
    }

    @Test
    fun aRoomIdTypedByHandJoinsAndAnEmptyOneIsRefused() {
        val vm = mainViewModel()
        // Only the submit callback matters here; it routes the typed id to vm.
        showManualConnectDialog(compose.activity.supportFragmentManager, {}, {}) { vm.updateRoomId(it) }
        val connect = compose.activity.getString(R.string.manual_connect_03)
        // Pressed with the field still empty, connect sends roomId "" to the server. The server's
        // refusal brings the state back to 0, and the dialog stays open for the next attempt.
        compose.onNodeWithText(connect).performClick()
        assertEquals("", server.received.poll(10, TimeUnit.SECONDS)!!["roomId"].asString)
        await { connectionState().takeIf { it == 0 } } // the server's "room not found"

        compose.onNode(hasSetTextAction()).performTextInput("1001")
        compose.onNodeWithText(connect).performClick()
        // A known id reaches state 2 and is stored as AppSettings.roomId.
        await { connectionState().takeIf { it == 2 } }
        assertEquals("1001", AppSettings.roomId)
    }

    @Test
    fun withoutTheCameraPermissionThePanelAndItsSettingsButtonShow() {
        // No permission was granted, so ScanScreen shows message_scan_0. Its settings button
        // starts the app-details page for this package.
        compose.setContent { ScanScreen() }
        compose.onNodeWithText(compose.activity.getString(R.string.message_scan_0)).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.open_settings)).performClick()
        val started: Intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + compose.activity.packageName, started.dataString)
    }

    /** ScanActivity, started with the camera permission granted. */
    private fun openScanner(): org.robolectric.android.controller.ActivityController<ScanActivity> {
        // Granted on the application before the activity is built, so the camera can open during
        // setup.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(ScanActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun scanActivityDecodesARoomCodeFromTheCameraAndOpensThatRoom() {
        val controller = openScanner()
        val activity = controller.get()
        val preview = activity.cameraPreview
        val surface = activity.findViewById<SurfaceView>(R.id.camera_view)!!
        // surfaceChanged is called directly with the view's current size, which starts the preview
        // and its decode thread.
        preview.surfaceChanged(surface.holder, 0, surface.width, surface.height)
        // The camera reopened for a changed surface scans on one decode thread: the earlier one ends.
        val first = preview.decodeThread
        // A second surfaceChanged reopens the camera. join waits up to 5 s, and the first decode
        // thread must be gone after it.
        preview.surfaceChanged(surface.holder, 0, surface.width, surface.height)
        first.join(5000)
        assertFalse(first.isAlive)
        val size = preview.previewResolution
        val crop = preview.framingRect
        // The frame as the sensor gives it: landscape (width x height), the code upright once
        // turned a quarter clockwise into the portrait frame the decoder reads.
        val side = minOf(crop.width(), crop.height())
        // The code fills the smaller side of framingRect as a square.
        val matrix = QRCodeWriter().encode("HIKARA-ROOM-1001", BarcodeFormat.QR_CODE, side, side)
        // Every byte starts at -1, a white frame.
        val frame = ByteArray(size.width * size.height) { -1 }
        for (ry in 0 until side) for (rx in 0 until side) {
            // Code pixel (rx, ry) goes to frame row size.height-1-crop.left-rx and column
            // crop.top+ry. For example, with a 1920x1080 preview and a crop at left 100, top 200,
            // pixel (0,0) lands at row 979, column 200.
            if (matrix[rx, ry]) frame[(size.height - 1 - crop.left - rx) * size.width + crop.top + ry] = 0
        }
        // Runs pending main-thread work before the frame arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the frame to the camera's preview callback as one captured preview.
        shadowOf(preview.camera).invokePreviewCallback(frame)
        val started = await { shadowOf(activity).nextStartedActivity }
        // A decoded room code starts MainActivity with room-id 1001, and the scanner finishes.
        assertEquals(MainActivity::class.java.name to "1001", started.component!!.className to started.getStringExtra("room-id"))
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** ScanActivity's "room id" button: the dialog's close (x) and scan buttons dismiss it and resume the camera; a typed id opens that room. */
    @Test
    fun scanActivitysRoomIdDialogClosesScansAndOpensTheTypedRoom() {
        val controller = openScanner()
        val activity = controller.get()
        // Looked up on every call, because the fragments change as the dialog opens and closes.
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<ComposeDialogFragment>()
        fun open() {
            // Opening the dialog must lock cameraPreview.lock, which pauses scanning while the
            // dialog shows.
            activity.findViewById<View>(R.id.go_to_room_id)!!.performClick()
            await { dialogs().singleOrNull()?.view }
            assertTrue(activity.cameraPreview.lock.isLocked)
        }
        fun closedAndScanning() {
            // Once the dialog is gone, the lock must be released again.
            await { dialogs().isEmpty().takeIf { it } }
            assertFalse(activity.cameraPreview.lock.isLocked)
        }
        open()
        // The close icon: the one pressable node with no text.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and !hasSetTextAction()).performClick()
        closedAndScanning()
        open()
        // The scan button closes the dialog just as the close icon does.
        compose.onNodeWithText(activity.getString(R.string.manual_connect_04)).performClick()
        closedAndScanning()
        open()
        compose.onNode(hasSetTextAction()).performTextInput("1001")
        // A typed id opens MainActivity for that room, just as a scanned code does.
        compose.onNodeWithText(activity.getString(R.string.manual_connect_03)).performClick()
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name to "1001", started.component!!.className to started.getStringExtra("room-id"))
        controller.pause().stop().destroy()
    }

    /** The room-id dialog open when the screen is recreated (turned, or its process restored): the new screen shows none. */
    @Test
    fun theRoomIdDialogClosesWhenTheScannerIsRecreated() {
        val controller = openScanner()
        fun dialogs() = controller.get().supportFragmentManager.fragments.filterIsInstance<ComposeDialogFragment>()
        controller.get().findViewById<View>(R.id.go_to_room_id)!!.performClick()
        await { dialogs().singleOrNull()?.view }
        // recreate() swaps the activity. dialogs() calls controller.get() again, so it reads the
        // new activity's fragments.
        controller.recreate()
        await { dialogs().isEmpty().takeIf { it } }
        controller.pause().stop().destroy()
    }

    /** Signed in, the scanner's song-table button opens the portal's song table for the user on the backend's host. */
    @Test
    fun theScannersSongTableButtonOpensTheUsersSongTableOnTheBackendsHost() {
        val controller = openScanner()
        controller.get().findViewById<View>(R.id.go_to_song_table)!!.performClick()
        val started = await { shadowOf(controller.get()).nextStartedActivity }
        val page = Uri.parse(started.getStringExtra("url"))
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        // The page must be on the backend's authority at /static, with p=2, feature=1 and userId
        // u1 from the profile saved in @Before.
        assertEquals(listOf(Uri.parse(Backend.shared.url).authority, "/static", "2", "u1", "1"),
            listOf(page.authority, page.path, page.getQueryParameter("p"), page.getQueryParameter("userId"), page.getQueryParameter("feature")))
        controller.pause().stop().destroy()
    }

    @Test
    fun rescanLeavesTheRoomAndOpensTheScanner() {
        // Granted beforehand, and a room is set, so rescan has a room to leave.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        AppSettings.roomId = "1001"
        Scanner(CameraPermissionRequester(compose.activity), compose.activity.lifecycleScope, LaunchScanReference()).rescan(compose.activity)
        val started = await { shadowOf(compose.activity).nextStartedActivity }
        assertEquals(ScanActivity::class.java.name to "controller", started.component!!.className to started.getStringExtra("destination"))
        // rescan clears AppSettings.roomId and starts ScanActivity with destination "controller".
        assertNull(AppSettings.roomId)
    }
}
