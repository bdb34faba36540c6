package com.melvozo.hikararemotecontroller

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.await
import app.photopicker.LoginFragment
import app.qrscan.AppSettings
import app.storage.PreferenceHelper
import backend.Backend
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.activity.LauncherActivity
import com.melvozo.hikararemotecontroller.activity.MainActivity
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAppTask
import stubs.RoomServer
import java.io.File

/** The app's start under Robolectric, its host: the launcher, a visitor sign-in, the main screen and its tabs. */
object AppStarter {
    /**
     * The same preferences file the app reads its settings from. HikaraApplicationTest and
     * SongTableHubTest open it by this name too.
     */
    private const val PREFS = "com.melvozo.hikara_remote_controller"

    /** Brings up the stand-ins, points the settings at them and registers the app's task, as a device has. */
    fun standInsUp(rooms: RoomServer): String {
        // The room server must be started first, since its address is only known once it listens.
        val roomUrl = rooms.start()
        // Both addresses are written before any activity is built, so the app's first requests go
        // to these local servers.
        PreferenceHelper.putString(PREFS, "base_url", Backend.shared.url)
        PreferenceHelper.putString(PREFS, "room_url", roomUrl)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val task = ShadowAppTask.newInstance()
        // A single task holding one activity.
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { numActivities = 1 })
        shadowOf(manager).setAppTasks(listOf(task))
        return roomUrl
    }

    /** Starts the launcher with [intent] and gives it with the activity it opened next, if any. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Pair<LauncherActivity, Intent?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Starts still queued by screens opened before (the guide, say) are not the launcher's.
        shadowOf(app).clearNextStartedActivities()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent.setClass(app, LauncherActivity::class.java)).setup().get()
        // await only stops on a non-null value. A launcher that finishes without starting anything
        // gives a bare Intent() here, so the wait ends.
        val next = await { shadowOf(launcher).nextStartedActivity ?: launcher.takeIf { it.isFinishing }?.let { Intent() } }
        // An intent without a component, such as the bare one above, is reported as null.
        return launcher to next.takeIf { it.component != null }
    }

    /**
     * Kept so closeMain can take down every main screen a test opened, even after a failure in
     * sign-in.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** Destroys the main screens opened, so their view models let go of the room. */
    fun closeMain() {
        // Screens already destroyed are skipped; the others go through pause, stop and destroy in
        // lifecycle order.
        opened.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** Opens the main screen with [intent]; when the login dialog asks, signs in as the visitor [name]. */
    fun openMain(intent: Intent, name: String = "Visitor1"): MainActivity = openMainController(intent, name).get()

    /** [openMain] (signing in unless not [login]), giving the activity's controller, through which the system hands it later intents. */
    fun openMainController(intent: Intent, name: String = "Visitor1", login: Boolean = true): ActivityController<MainActivity> {
        // Registered before sign-in, so closeMain still reaches it if the sign-in waits fail.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it }
        if (login) signIn(controller.get(), name)
        return controller
    }

    /** When [main]'s login dialog asks, signs in as the visitor [name]. */
    fun signIn(main: MainActivity, name: String = "Visitor1") {
        // Null when no login dialog is showing; nothing is done then.
        val login = main.supportFragmentManager.findFragmentByTag("login") as LoginFragment?
        if (login != null) {
            login.requireView().findViewById<android.view.View>(R.id.button_visitor)!!.performClick()
            // The visitor dialog is a child of the login fragment and appears only after the
            // click.
            val visitor = await { login.childFragmentManager.findFragmentByTag("VisitorFragment") as DialogFragment? }
            // The dialog's view is made on a later pass, so it is awaited as well.
            val view = await { visitor.view }
            view.findViewById<EditText>(R.id.user_name)!!.setText(name)
            view.findViewById<android.view.View>(R.id.button_login)!!.performClick()
            // First the stored profile id, then the login fragment gone or detached, so callers
            // get a signed-in screen.
            await { AppSettings.profileId }
            await { (main.supportFragmentManager.findFragmentByTag("login")?.isAdded != true).takeIf { it } }
        }
    }

    /** From the launcher, through a link to room [room] and a visitor sign-in, to the main screen in that room. */
    fun openRoom(rooms: RoomServer, room: String = "1001"): ActivityController<MainActivity> {
        AppSettings.shouldShowGuide = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://remote.example/join?roomId=$room")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Throws if the link does not make the launcher open a next screen.
        val main = openMainController(launch(link).second!!)
        // Returns only once the room server has received the PU101 frame; MainShellTest reads its
        // roomId.
        rooms.nextFrame("PU101")
        return main
    }

    /**
     * ViewModelProvider on the activity gives the same MainViewModel instance the screen itself
     * uses.
     */
    fun mainViewModel(main: FragmentActivity) = ViewModelProvider(main)[MainViewModel::class.java]

    /** Draws [activity]'s window into target/screens/[name].png and gives the file. */
    fun screenshot(activity: Activity, name: String, settle: Boolean = true): File {
        // Pass settle = false for screens whose looper never goes idle, such as the song books
        // below.
        if (settle) await { true }
        val v = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so the window must already be laid
        // out.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        // The path is relative to the working directory, which under Maven is the module's folder.
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/**
 * The program's start: the stand-in servers come up on 127.0.0.1, the settings point the app at
 * them, and the launcher runs through the application named in the manifest, signs in as a visitor,
 * opens the main screen and visits its five tabs, saving a screenshot of each.
 * Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Only room 1001 exists on this server.
        val rooms = RoomServer(setOf("1001"))
        val roomUrl = AppStarter.standInsUp(rooms)
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("Started ${app.javaClass.name}: device id ${AppSettings.deviceId}, language ${AppSettings.appLanguage}")
        println("Backend stand-in at ${Backend.shared.url}, room server stand-in at $roomUrl (room 1001)")
        // Without this, the main screen opens the guide above itself, as MainShellTest checks.
        AppSettings.shouldShowGuide = false
        val (launcher, next) = AppStarter.launch()
        println("Screen: launcher -> ${AppStarter.screenshot(launcher, "launcher")}")
        val main = AppStarter.openMain(next!!)
        println("Signed in as visitor ${AppSettings.profileId}")
        println("Screen: main -> ${AppStarter.screenshot(main, "main")}")
        val vm = AppStarter.mainViewModel(main)
        // Each route's list position is the page index expected back, so the order must follow the
        // bottom bar.
        listOf("controller", "song_table", "order_song_list", "interactive", "setting").forEachIndexed { page, route ->
            vm.controllerEvents.tryEmit(route)
            await { vm.currentPage.value.takeIf { it == page } }
            println("Screen: tab ${page + 1} ($route) -> ${AppStarter.screenshot(main, "tab${page + 1}-$route")}")
            if (route == "song_table") {
                // The import notice's event opens the song books in the tab's own nav host.
                vm.controllerEvents.tryEmit("youtube_share")
                // Its loading spinners never let the looper go idle, so it runs a bounded number of tasks.
                repeat(400) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) }
                // settle = false, because an await here would never see the looper idle.
                println("Screen: song table, song books -> ${AppStarter.screenshot(main, "tab2-song_table-youtube_import", settle = false)}")
                // Back leaves the song books before the next tab is asked for.
                main.onBackPressedDispatcher.onBackPressed()
            }
        }
        rooms.shutdown()
    }
}
