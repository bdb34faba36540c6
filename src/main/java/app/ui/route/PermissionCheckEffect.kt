/*
 * Asks for a permission only when it is not granted. Both denial states, with or without a
 * rationale flag, start a new request.
 */
package app.ui.route

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
public suspend fun permissionCheckEffect(permissionState: PermissionState) {
    if (permissionState.status != PermissionStatus.Granted) {
        permissionState.launchPermissionRequest()
    }
}
