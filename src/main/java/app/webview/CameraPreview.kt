/*
 * Hosts a CameraX PreviewView inside Compose, binds the given controller to the current
 * composition's lifecycle owner and attaches it to the view, so the preview follows that owner's
 * lifecycle.
 */
package app.webview

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraPreview(
    modifier: Modifier,
    cameraController: LifecycleCameraController
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory runs only when the view is first created, so recomposition does not rebind. A
    // later change of lifecycle owner would not reach the controller.
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // Rebind the controller to the current lifecycle owner
                cameraController.unbind()
                cameraController.bindToLifecycle(lifecycleOwner)
                controller = cameraController
            }
        },
        modifier = modifier,
    )
}
