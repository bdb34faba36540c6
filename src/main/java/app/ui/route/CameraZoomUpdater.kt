/*
 * Copies the current scan region and zoom ratio from Compose state into the QR analyzer and the
 * camera controller each time this no-argument function is called.
 */
package app.ui.route

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.qrscan.QrCodeAnalyzer

private class CameraZoomUpdater(
    private val cameraSettings: QrCodeAnalyzer,
    private val cameraController: LifecycleCameraController,
    private val transformState: MutableState<Rect>,
    private val zoomState: MutableState<Float>
) : () -> Unit {
    /**
     * Both states are read at call time, so each call applies their latest values.
     */
    override fun invoke() {
        cameraSettings.scanRegion = transformState.value
        cameraController.setZoomRatio(zoomState.value)
    }
}
