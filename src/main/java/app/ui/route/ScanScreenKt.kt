/*
 * Builds a QR scanning screen in Compose. With camera permission granted, it shows a CameraX
 * preview whose image-analysis frames go to a QR analyzer; otherwise it requests the permission
 * and offers a shortcut to the app's settings. The first decoded text goes to the view model's
 * loadWebsite, and each emission of its websiteResult fires onResult. ScannerPreview owns the
 * camera controller, the executor, the zoom level and the measured preview size, and pushes size
 * and zoom back into the analyzer and camera after each composition. ViewfinderCorners, ScanPrompt
 * and ZoomSlider are overlays drawn on top of the preview.
 */
package app.ui.route

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.qrscan.QrCodeAnalyzer
import app.viewmodel.WebsiteViewModel
import app.webview.TopBars.AppTopBar
import app.webview.CameraPreview
import com.melvozo.hikara_remote_controller.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScanScreen(
    onResult: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel: WebsiteViewModel = viewModel()
    // Remembered so the flag survives recomposition. It is never reset, so this screen forwards at
    // most one code while it stays in composition.
    val hasScanned = remember {
        AtomicBoolean(false)
    }

    val systemUiController = rememberSystemUiController()
    // Runs after every successful composition and reapplies transparent system bar colors, so the
    // preview can show behind the bars.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    // Keyed on the view model, so the LiveData observer is registered once per view model
    // instance. The emitted value is ignored, and every emission just calls onResult.
    LaunchedEffect(viewModel) {
        viewModel.websiteResult.observe(lifecycleOwner) { _ ->
            onResult()
        }
    }

    // The close action finishes the hosting Activity. If the context is not an Activity, the safe
    // cast yields null and the tap does nothing.
    Scaffold(
        topBar = {
            ScanQrCodeButton(
                onClick = { (context as? Activity)?.finish() },
            )
        },
    ) { paddingValues ->
        val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
        // Any status other than Granted, whether denied with or without rationale, falls to the
        // else branch.
        when (cameraPermissionState.status) {
            PermissionStatus.Granted -> {
                // The analyzer runs on a background executor, so its callback can arrive off the
                // main thread. compareAndSet lets exactly one caller flip the flag and load a
                // website, even if several frames decode close together.
                ScannerPreview(
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    onResult = {
                        // Only the first scanned code is forwarded
                        if (hasScanned.compareAndSet(false, true)) {
                            viewModel.loadWebsite(it)
                        }
                    },
                )
            }

            else -> {
                // Keyed on the permission state object, so the system dialog is launched when this
                // branch enters composition rather than on every recomposition.
                LaunchedEffect(cameraPermissionState) {
                    cameraPermissionState.launchPermissionRequest()
                }

                // Shown while the request is pending or after it is refused. Its button leads to
                // the system page where the permission can be granted by hand.
                ScanHeader()
            }
        }
    }
}

/**
 * Rounded shape used as the background of the scan prompt.
 */
private val viewfinderInset = RoundedCornerShape(22.5.dp)

@Composable
private fun ScannerPreview(
    modifier: Modifier,
    onResult: (String) -> Unit,
) {
    val context = LocalContext.current
    // A single thread for image analysis, so frames are handled one after another.
    val cameraExecutor = remember {
        Executors.newSingleThreadExecutor()
    }
    DisposableEffect(cameraExecutor) {
        onDispose {
            // Stops the analysis thread once ScannerPreview leaves composition, so it does not
            // outlive the preview.
            cameraExecutor.shutdown()
        }
    }

    // Remembered without keys, so it keeps the onResult passed on first composition. A null result
    // from the analyzer is dropped, and only decoded text reaches onResult.
    val analyzer = remember {
        QrCodeAnalyzer(
            callback = { qrCode ->
                qrCode?.also { rawValue ->
                    onResult(rawValue.text)
                }
            },
        )
    }

    // Recreated only when the context changes. Pinch zoom is off because zoom is driven only by
    // the slider through setLinearZoom.
    val controller = remember(context) {
        LifecycleCameraController(context).apply {
            isPinchToZoomEnabled = false
            setImageAnalysisAnalyzer(
                cameraExecutor,
                analyzer,
            )
        }
    }

    val density = LocalDensity.current
    // Viewfinder size in pixels for the current density, used to center the rectangle inside the
    // measured preview.
    val viewfinderWidthPx = with(density) { viewfinderWidth.toPx() }
    val viewfinderHeightPx = with(density) { viewfinderHeight.toPx() }

    // Starts as Rect.Zero, so before the first layout the difference clip removes nothing and the
    // overlay covers the whole canvas.
    val viewfinderRect = remember {
        mutableStateOf(Rect.Zero)
    }

    // Null until the preview has been laid out, so the analyzer receives null on the first
    // composition.
    val portraitCameraScreenSize = remember {
        mutableStateOf<IntSize?>(null)
    }

    // Linear zoom in the range 0 to 1, where 0 is the widest view. The slider clamps every update
    // to that range.
    val zoomLevel = remember { mutableStateOf(0f) }

    // Moving the slider and laying out the preview both change state that is read during
    // composition, so each triggers a recomposition, and this then pushes the new size and zoom.
    // cameraControl is null until the camera is bound, and then the zoom is not applied.
    SideEffect {
        analyzer.updateScreenSize(portraitCameraScreenSize.value)

        controller.cameraControl?.setLinearZoom(zoomLevel.value)
    }

    Box(modifier = modifier) {

        CameraPreview(
            cameraController = controller,
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    val size = coordinates.size
                    // For example, a 1080x2000 px preview at density 3 gives a 360x750 px
                    // viewfinder at offset (360, 625).
                    portraitCameraScreenSize.value = size
                    // Viewfinder centered in the preview
                    viewfinderRect.value = Rect(
                        offset = Offset(
                            x = (size.width - viewfinderWidthPx) / 2f,
                            y = (size.height - viewfinderHeightPx) / 2f,
                        ),
                        size = Size(viewfinderWidthPx, viewfinderHeightPx),
                    )
                },
        )

        // Declared after the preview, so it is drawn above it in the Box.
        ViewfinderCorners(viewfinderRect.value)

        ScanPrompt(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 396.dp),
        )

        // The 348 dp height holds both icons and the track. Inside ZoomSlider, the weighted Box
        // gives the track whatever height remains.
        ZoomSlider(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 84.dp, end = 20.dp)
                .size(24.dp, 348.dp),
            value = zoomLevel.value,
            onValueChange = { zoomLevel.value = it },
        )
    }
}

/**
 * Backdrop color behind the scan prompt text.
 */
private val scrimColor = Color(0x4F000000)

@Composable
private fun ScanPrompt(
    modifier: Modifier,
) {

    Text(
        text = stringResource(R.string.message_scan_2),
        modifier = modifier
            .background(
                color = scrimColor,
                shape = viewfinderInset,
            )
            .padding(
                horizontal = 15.dp,
                vertical = 10.dp,
            ),
    )
}

/**
 * The color of the overlay outside the viewfinder
 */
private val overlayColor = Color(0x9F000000)

/**
 * The color of the viewfinder corners
 */
private val frameColor = Color(0xFFF6314C)

/**
 * The radius of the viewfinder corners
 */
private val cornerRadius = 7.dp

/**
 * The stroke width of the viewfinder corners
 */
private val strokeWidth = 2.dp

/**
 * The length of the viewfinder corners
 */
private val cornerLength = 28.dp

/**
 * The width of the viewfinder
 */
private val viewfinderWidth = 120.dp

/**
 * The height of the viewfinder
 */
private val viewfinderHeight = 250.dp

/**
 * The four corners of the viewfinder, overlayed on top of the preview
 */
@Composable
private fun ViewfinderCorners(
    viewfinderRect: Rect,
) {

    val density = LocalDensity.current
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    val cornerLengthPx = with(density) { cornerLength.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    // ClipOp.Difference excludes the viewfinder rectangle, so the overlay darkens everything
    // except the viewfinder.
    Canvas(Modifier.fillMaxSize()) {
        clipRect(
            left = viewfinderRect.left,
            top = viewfinderRect.top,
            right = viewfinderRect.right,
            bottom = viewfinderRect.bottom,
            clipOp = ClipOp.Difference,
        ) {
            drawRect(overlayColor)
        }

        (0..3).forEach { rotation ->
            rotate(degrees = rotation * 90f, pivot = viewfinderRect.center) {
                // Moves the origin up and left of the rectangle's top-left by the corner radius,
                // so the L drawn from the origin sits outside the viewfinder edge. The enclosing
                // rotate repeats the same L at 0, 90, 180 and 270 degrees around the rectangle's
                // center.
                translate(
                    left = viewfinderRect.left - cornerRadiusPx,
                    top = viewfinderRect.top - cornerRadiusPx,
                ) {
                    // Horizontal arm, cornerLength pixels long, starting at the shifted origin.
                    drawLine(
                        color = frameColor,
                        start = Offset.Zero,
                        end = Offset(cornerLengthPx, 0f),
                        strokeWidth = strokeWidthPx,
                    )
                    // Vertical arm sharing the same origin, so the two arms form an L.
                    drawLine(
                        color = frameColor,
                        start = Offset.Zero,
                        end = Offset(0f, cornerLengthPx),
                        strokeWidth = strokeWidthPx,
                    )
                }
            }
        }
    }
}

/**
 * Corner shape for the settings button in ScanHeader.
 */
private val iconSize = RoundedCornerShape(23.dp)

@Composable
fun ZoomSlider(
    modifier: Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
) {

    // Measured track height in pixels. It stays 0 until the track has been laid out.
    var trackLength by remember { mutableStateOf(0) }

    // The drag delta is positive downward, so dragging down lowers the value. On a 300 px track,
    // dragging down 30 px turns 0.5 into 0.4. The result is clamped to 0..1, and nothing happens
    // before the track is measured, which also avoids dividing by zero.
    val state = rememberDraggableState { delta ->
        if (trackLength != 0) {
            val deltaPercentage = delta / trackLength
            onValueChange(
                (value - deltaPercentage).coerceIn(0f, 1f))
        }
    }

    // A value of 1 puts the thumb at offset 0 at the top, and 0 puts it at the full track length
    // at the bottom. A value of 0.4 on a 300 px track gives an offset of 180 px.
    val thumbOffsetPercentage = (1f - value)
    val thumbOffset = trackLength * thumbOffsetPercentage

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon at the end of the track where the value is 1.
        Image(
            painter = painterResource(R.drawable.ic_increase),
            contentDescription = null,
        )

        Box(
            modifier = Modifier.weight(1f),
        ) {
            // Track
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(2.dp)
                    .fillMaxHeight()
                    .padding(vertical = 12.dp)
                    .background(Color.Gray)
                    .onGloballyPositioned { trackLength = it.size.height },
            )

            // Thumb
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .absoluteOffset { IntOffset(0, thumbOffset.roundToInt()) }
                    .background(Color.White, CircleShape)
                    .draggable(state, Orientation.Vertical),
            )
        }

        // Icon at the end of the track where the value is 0.
        Image(
            painter = painterResource(R.drawable.ic_decrease),
            contentDescription = null,
        )
    }
}

@Composable
private fun ScanHeader() {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.message_scan_0),
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.White,
            fontSize = 18.sp,
        )
        Text(
            text = stringResource(R.string.message_scan_1),
            color = Color.White,
            fontSize = 13.sp,
        )
        // Opens this app's details page in system settings, addressed by its package name, where
        // camera access can be granted after the in-app request was refused.
        Button(
            onClick = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    )
                )
            },
            modifier = Modifier
                .padding(top = 26.dp)
                .size(336.dp, 44.dp),
            shape = iconSize,
        ) {
            Text(text = stringResource(R.string.open_settings))
        }
    }
}

/**
 * Top bar with the QR scan title. Its only action is a close icon wired to onClick.
 */
@Composable
private fun ScanQrCodeButton(
    onClick: () -> Unit = {},
) {
    AppTopBar(
        title = stringResource(R.string.scan_qr_code),
        actions = {
            IconButton(onClick = onClick) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
    )
}
