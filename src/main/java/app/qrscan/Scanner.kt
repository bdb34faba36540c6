/*
 * Starts a QR scan through ScanController, binding the permission, start and deferred steps to
 * this Scanner, the context and the requested destination. rescan first optionally cancels the
 * shared scheduled job of the song list, then either offers the manual-connect dialog or launches
 * the scan on the given coroutine scope.
 */
package app.qrscan

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.songlist.SongListBaseViewModel
import app.ui.route.showManualConnectDialog
import app.connection.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Scanner(
    val controller: ScanController,
    val coroutineScope: CoroutineScope,
    val launch: (Context, Bundle?) -> Boolean
) {
    /**
     * Cancelling the scan runs an empty action, so nothing further happens.
     */
    internal suspend fun rescanImpl(
        context: Context,
        autoStart: Boolean,
        forceRescan: Boolean,
        destination: String?
    ) {
        controller.startScan(
            permissionAction = CameraPermissionAdapter(this),
            startAction = ScanStartAction(this, context, autoStart, forceRescan, destination),
            cancelAction = {},
            deferredAction = DeferredScanAction(this, context, autoStart, forceRescan, destination)
        )
    }

    fun rescan(
        context: Context,
        autoStart: Boolean = true,
        cancelJob: Boolean = true,
        forceRescan: Boolean = false,
        destination: String? = "controller"
    ) {
        // Clears the shared job reference as well as cancelling it, so no other user of
        // SongListBaseViewModel finds the stale job.
        if (cancelJob) {
            SongListBaseViewModel.scheduleJob?.cancel()
            SongListBaseViewModel.scheduleJob = null
        }
        val mode = ConnectionState.connectMode
        // Only a forced rescan in ManualConnectFirst mode from a FragmentActivity shows the
        // dialog; its scan callback starts the scan, and a chosen room id goes straight to
        // launchDestination.
        if (forceRescan && mode == ScanMode.ManualConnectFirst) {
            if (context is FragmentActivity) {
                showManualConnectDialog(
                    context.supportFragmentManager,
                    {},
                    {
                        coroutineScope.launch { rescanImpl(context, autoStart, false, destination) }
                    }) { roomId ->
                    Navigator.launchDestination(context, roomId, destination)
                }
                return
            }
        }

        // Every other case scans directly, including a forced rescan from a non-FragmentActivity;
        // forceRescan always reaches rescanImpl as false.
        coroutineScope.launch { rescanImpl(context, autoStart, false, destination) }
    }
}
