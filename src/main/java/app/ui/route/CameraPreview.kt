package app.ui.route

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import app.qrscan.QrCodeAnalyzer
import com.google.zxing.Result as DecodeResult
import java.util.concurrent.Executors

/**
 * The camera view with a QR analyzer: each result decoded in the whole frame goes to [onResult]. Hands on to
 * app.webview.CameraPreview with a controller that analyzes frames off the main thread.
 */
@Composable
fun CameraPreview(modifier: Modifier, onResult: (DecodeResult) -> Unit) {
    val context = LocalContext.current
    // One analysis thread per composition. It is shut down when the preview leaves, and after that
    // no frames are analysed.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(cameraExecutor) {
        onDispose { cameraExecutor.shutdown() }
    }
    // Keyed on the context only, so the analyzer keeps the first onResult even if a later
    // composition passes a new one.
    val controller = remember(context) {
        LifecycleCameraController(context).apply {
            // The region is given in fractions of the frame, so 0..1 on both axes means the whole
            // frame.
            setImageAnalysisAnalyzer(cameraExecutor, QrCodeAnalyzer(onResult).apply { scanRegion = Rect(0f, 0f, 1f, 1f) })
        }
    }
    app.webview.CameraPreview(modifier, controller)
}
