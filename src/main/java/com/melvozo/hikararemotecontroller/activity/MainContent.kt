/*
 * Builds the main screen's shared state and exposes it to the screens below through composition
 * locals. These are the room info collected from the view model, the observed profile and a
 * Scanner. The scanner is remembered together with a camera permission requester, whose launcher
 * runs the permission-request contract and sends its result to PermissionResumeCallback.
 * MainScaffoldContent renders beneath these locals.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import app.core.ProfileStore
import app.qrscan.Scanner
import app.qrscan.LaunchScanReference
import app.qrscan.PermissionResumeCallback
import app.qrscan.CameraPermissionRequester
import app.qrscan.LocalProviders
import app.qrscan.Navigator

class MainContent(val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val roomInfoState = activity.viewModel.roomInfo.collectAsState()
        val profileState = ProfileStore.observeAsState()
        val launchScan = LaunchScanReference()
        val context = LocalContext.current
        val permissionCallback = remember {
            CameraPermissionRequester(context)
        }
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = PermissionResumeCallback(permissionCallback)
        )
        // The requester has to exist before the launcher, because the launcher's result callback
        // wraps it, so the launcher is attached here afterwards, again on each recomposition.
        permissionCallback.launcher = launcher
        val coroutineScope = rememberCoroutineScope()
        // Remembered once, so later recompositions keep the first scanner and the requester, scope
        // and reference it was built with.
        val scanner = remember {
            Scanner(permissionCallback, coroutineScope, launchScan)
        }
        // Room info and profile are read as state values here, so when either changes this
        // recomposes and the provided locals update.
        CompositionLocalProvider(
            LocalProviders.localRoomInfo provides roomInfoState.value,
            LocalProviders.localProfile provides profileState.value,
            LocalProviders.localScanner provides scanner
        ) {
            MainScaffoldContent(activity)()
        }
    }
}
