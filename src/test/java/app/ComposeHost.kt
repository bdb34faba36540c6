package app

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lists [host] (ComponentActivity, the host of createComposeRule, by default), which the app's manifest does not. */
fun withComponentActivity(rule: TestRule, host: Class<*> = ComponentActivity::class.java): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Robolectric launches only activities that the package manager lists, so without this
            // entry the compose rule cannot start its host.
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = host.name
                packageName = app.packageName
            })
            // The entry is added before the inner rule runs, which is why this rule sits outermost
            // in the chain.
            base.evaluate()
        }
    }
}.around(rule)

/** Runs the main looper (unless [idleMain] is false) until [read] gives a value; fails after 10 s. */
fun <T> await(idleMain: Boolean = true, read: () -> T?): T {
    // 2000 tries of about 5 ms each add up to the 10 s limit.
    repeat(2000) {
        // Runs work posted to the main thread before each read, so results delivered there become
        // visible.
        if (idleMain) shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(5)
    }
    error("no answer")
}
