/*
 * Drives CameraPermissionRequester inside a Compose activity under Robolectric. Its launcher is a
 * RequestPermission activity-result launcher whose callback is a PermissionResumeCallback around
 * the same requester. requestCamera sets the content, then, once idle, launches
 * requestCameraPermission in the activity's lifecycleScope with four callbacks that each record a
 * word. It returns a getter, so a test can first answer the system request and then await the
 * word. The tests grant the permission beforehand, deny it with no rationale due, or deny it after
 * making a rationale due, and check which callback ran.
 */
package app.qrscan

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.await
import app.withComponentActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan's camera-permission step, wired as the app's main screen wires it. */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withComponentActivity(compose)

    private fun requestCamera(): () -> String? {
        // Assigned during composition; runOnIdle runs only after composition, so the requester is
        // set by the time it is read there.
        lateinit var requester: CameraPermissionRequester
        compose.setContent {
            val context = LocalContext.current
            // remember keeps one requester across recompositions, so each composition attaches its
            // launcher to the same object.
            requester = remember { CameraPermissionRequester(context) }
            requester.launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission(), PermissionResumeCallback(requester)
            )
        }
        var outcome: String? = null
        compose.runOnIdle {
            compose.activity.lifecycleScope.launch {
                requester.requestCameraPermission({ outcome = "asked"; true }, { outcome = "granted" },
                    { outcome = "denied" }, { outcome = "unavailable" })
            }
        }
        // The callbacks fire later and asynchronously, so a getter is returned rather than the
        // current value.
        return { outcome }
    }

    @Test
    fun grantedCameraStartsTheScanWithoutAsking() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val outcome = requestCamera()
        assertEquals("granted", await { outcome() })
        // With the permission already granted, no system request is made at all.
        assertNull(shadowOf(compose.activity).lastRequestedPermission)
    }

    @Test
    fun refusedSystemRequestGoesOnAsUnavailable() {
        val outcome = requestCamera()
        // No rationale is due yet, so the system request comes first, without the app's own dialog.
        val request = await { shadowOf(compose.activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // This feeds the denial to the activity's result registry, which routes it to the
        // launcher's callback as a real system answer would.
        @Suppress("DEPRECATION")
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals("unavailable", await { outcome() })
    }

    @Test
    fun aFirstRefusalAfterWhichARationaleIsDueGoesOnAsDeniedWithoutAskingAgain() {
        val outcome = requestCamera()
        val request = await { shadowOf(compose.activity).lastRequestedPermission }
        // The rationale flag is set after the request but before the answer, so the requester sees
        // a refusal after which a rationale is due.
        shadowOf(compose.activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        @Suppress("DEPRECATION")
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals("denied", await { outcome() })
    }
}
