package app.qrscan

/**
 * The scanner's camera-permission flow: CameraPermissionRequester under the name Scanner calls it.
 */
typealias ScanController = CameraPermissionRequester

/**
 * Asks for the camera (the explanation dialog first when due), then starts the scan: startAction
 * once granted, cancelAction when declined, deferredAction when the system will not ask again.
 */
suspend fun ScanController.startScan(
    permissionAction: CameraPermissionAdapter,
    startAction: () -> Unit,
    cancelAction: () -> Unit,
    deferredAction: () -> Unit
) = requestCameraPermission(permissionAction::askCameraPermission, startAction, cancelAction, deferredAction)
