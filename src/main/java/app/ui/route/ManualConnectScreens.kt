/*
 * Builds the manual-connect dialog: a header with a close icon, a divider and a room-id field,
 * placed inside CommonAlert with confirm and scan callbacks. showManualConnectDialog hosts this UI
 * in a ComposeDialogFragment and owns the typed room id as remembered state, so the composables
 * below only render it and report edits. Close and scan dismiss before notifying the caller.
 */
package app.ui.route

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.photopicker.ComposeDialogFragment
import app.webview.CommonAlert
import com.melvozo.hikara_remote_controller.R

/**
 * Stateless body: roomId comes from the caller and each edit goes out through onRoomIdChanged;
 * onConfirm serves both CommonAlert and the field's Done action.
 */
@Composable
fun ManualConnectDialog(
    roomId: String,
    onRoomIdChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onScan: () -> Unit,
    onClose: () -> Unit,
) {
    val title = stringResource(R.string.manual_connect_03)
    val description = stringResource(R.string.manual_connect_04)

    // Arguments are positional, description before title, then the confirm and scan lambdas, then
    // a trailing block with header, divider and input.
    CommonAlert(
        description,
        title,
        { onConfirm() },
        { onScan() }
    ) {
        CloseHeader(onClose = onClose)
        Divider(thickness = 0.5.dp)
        RoomIdInput(
            roomId = roomId,
            onRoomIdChanged = onRoomIdChanged,
            onOk = onConfirm
        )
    }
}

@Composable
fun RoomIdInput(
    roomId: String,
    onRoomIdChanged: (String) -> Unit,
    onOk: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.manual_connect_02),
            fontSize = 18.sp
        )

        // weight(1f) gives the field all row width left after the label and 10dp spacing; the
        // border is white at alpha 100 of 255, about 39% opaque.
        Surface(
            modifier = Modifier.weight(1f),
            shape = RectangleShape,
            border = BorderStroke(0.1.dp, Color(255, 255, 255, 100))
        ) {
            // The number keyboard type only picks the on-screen keyboard; no filtering happens
            // here, so any accepted text reaches onRoomIdChanged.
            BasicTextField(
                value = roomId,
                onValueChange = onRoomIdChanged,
                modifier = Modifier
                    .padding(5.dp),
                textStyle = LocalTextStyle.current.copy(
                    color = LocalContentColor.current,
                    fontSize = 18.sp
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(
                    onDone = { onOk() }
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colors.surface)
            )
        }
    }
}

@Composable
fun CloseHeader(onClose: () -> Unit) {
    // Title and close icon share one Box, centred and end-aligned, so the icon never shifts the
    // title off centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp)
    ) {
        Text(
            text = stringResource(R.string.manual_connect_01),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 17.sp
        )
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(30.dp)
                .clickable(onClick = onClose)
        )
    }
}

/**
 * Dismiss and close both call onDismiss; onAction runs for the scan button. Close and scan also
 * dismiss the dialog here.
 */
fun showManualConnectDialog(
    fragmentManager: FragmentManager,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onRoomIdChanged: (String) -> Unit
) {
    // The room id starts empty for each new dialog; the caller's onRoomIdChanged gets it only on
    // confirm, not per keystroke, and confirm leaves the dialog open.
    val composeDialogFragment = ComposeDialogFragment(
        { onDismiss() }
    ) { dialog ->
        var roomId by remember { mutableStateOf("") }
        ManualConnectDialog(
            roomId = roomId,
            onRoomIdChanged = { roomId = it },
            onConfirm = { onRoomIdChanged(roomId) },
            onScan = { dialog.dismiss(); onAction() },
            onClose = { dialog.dismiss(); onDismiss() }
        )
    }
    // With a null tag the fragment cannot later be found by tag.
    composeDialogFragment.show(fragmentManager, null)
}
