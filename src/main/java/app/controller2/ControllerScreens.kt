/*
 * Draws the remote controller screen as three stacked sections: a two-row menu, a playback pad and
 * a row of stepper controls. All three read the same ControllerViewState and send clicks to one
 * onAction callback. Each click handler builds a helper from onAction, and the play/pause handler
 * also passes viewState, then invokes it at once. Whether a room is joined comes from isInRoom,
 * which reads LocalProviders.localRoomInfo. That result dims the labels and sets the selected or
 * enabled flag on most controls.
 */
package app.controller2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.qrscan.LocalProviders
import app.remote.UiAction
import app.remote.ui.ArrowPad
import app.remote.ui.DirectionPad
import app.remote.ui.IconItem
import app.remote.ui.TextItem
import app.remote.ui.VolumeControl
import com.melvozo.hikara_remote_controller.R

/**
 * The defaults let the screen compose with ControllerViewState.DEFAULT and a no-op handler;
 * wrapContentHeight(unbounded = true) lets the column measure taller than the incoming maximum
 * height.
 */
@Composable
fun ControllerScreen(
    viewState: ControllerViewState = ControllerViewState.DEFAULT,
    onAction: (UiAction) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 48.dp, vertical = 15.dp)
            .fillMaxWidth()
            .wrapContentHeight(unbounded = true),
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // labels are dimmed while no room is connected
        val titleColor = Color.White.copy(alpha = if (isInRoom()) 0.75f else 0.3f)
        // The style is provided around all three sections so their text inherits the centred 16sp
        // dimmed colour; SpanStyle colours in the connection text apply over it for those spans.
        ProvideTextStyle(TextStyle(color = titleColor, fontSize = 16.sp, textAlign = TextAlign.Center)) {
            ControllerMenu(viewState, Modifier.fillMaxWidth().wrapContentHeight(), onAction)
            PlaybackControls(viewState, Modifier.fillMaxWidth().wrapContentHeight(), onAction)
            // The extra 13dp top padding adds to the column's 9dp spacing, so the tool row sits
            // 22dp below the playback pad.
            ToolButtons(
                viewState,
                Modifier.padding(top = 13.dp).fillMaxWidth().wrapContentHeight(),
                onAction,
            )
        }
    }
}

/**
 * Lays out two SpaceBetween rows 10dp apart; every item there is an IconItem except the connection
 * TextItem in the middle of the first row.
 */
@Composable
fun ControllerMenu(
    viewState: ControllerViewState,
    modifier: Modifier,
    onAction: (UiAction) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Read once and reused for all items in both rows; because it reads a composition local,
        // the menu recomposes when room info changes.
        val isInRoom = isInRoom()

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconItem(
                title = R.string.controller_01,
                icon = R.drawable.ic_controller_mic_setting,
                selected = isInRoom,
                onClick = {
                    EmitEventCancel(onAction)()
                },
            )

            // connection state
            val connectionText =
                buildAnnotatedString {
                    // Outside a room the white manual-connect text is shown whatever
                    // connectedStatus holds.
                    if (!isInRoom) {
                        withStyle(SpanStyle(color = Color.White)) {
                            append(stringResource(R.string.manual_connect_01))
                        }
                    } else {
                        // The when has no else branch, so a status other than 0, 1 or 2 appends
                        // nothing and the TextItem receives empty text.
                        when (viewState.connectedStatus) {
                            0 ->
                                withStyle(SpanStyle(color = Color.Red)) {
                                    append(stringResource(R.string.disconnected))
                                }
                            1 ->
                                withStyle(SpanStyle(color = Color.Green)) {
                                    append(stringResource(R.string.controller_message_02))
                                }
                            // For status 2 this builds two spans, for example the green connected
                            // string followed by a space, then the room_id string formatted with
                            // roomId in white.
                            2 -> {
                                withStyle(SpanStyle(color = Color.Green)) {
                                    append(stringResource(R.string.connected))
                                    append(" ")
                                }
                                withStyle(SpanStyle(color = Color.White)) {
                                    // Room info is read again here rather than reused from
                                    // isInRoom; the elvis fallback passes an empty argument if it
                                    // is null.
                                    val roomInfo = LocalProviders.localRoomInfo.current
                                    append(stringResource(R.string.room_id, roomInfo?.roomId ?: ""))
                                }
                            }
                        }
                    }
                }
            // This item takes no selected flag, so unlike its neighbours it does not reflect room
            // state.
            TextItem(
                text = connectionText,
                icon = R.drawable.ic_controller_scan,
                onClick = {
                    EmitEventClose(onAction)()
                },
            )

            IconItem(
                title = R.string.controller_03,
                icon = R.drawable.ic_controller_exit,
                selected = isInRoom,
                onClick = {
                    EmitEventConfirm(onAction)()
                },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // guideType 3 uses a seven-entry table (0 to 6), other types a four-entry one (0 to
            // 3). Value 2, for instance, gives guide_06 under type 3 but guide_01 otherwise.
            // Out-of-range values fall back to guide_03 for type 3 and to guide_01 for other
            // types.
            val guideIcon =
                if (viewState.guideType == 3) {
                    when (viewState.guideValue) {
                        0 -> R.drawable.ic_controller_guide_03
                        1 -> R.drawable.ic_controller_guide_02
                        2 -> R.drawable.ic_controller_guide_06
                        3 -> R.drawable.ic_controller_guide_04
                        4 -> R.drawable.ic_controller_guide_05
                        5 -> R.drawable.ic_controller_guide_07
                        6 -> R.drawable.ic_controller_guide_08
                        else -> R.drawable.ic_controller_guide_03
                    }
                } else {
                    when (viewState.guideValue) {
                        0 -> R.drawable.ic_controller_guide_03
                        1 -> R.drawable.ic_controller_guide_02
                        2 -> R.drawable.ic_controller_guide_01
                        3 -> R.drawable.ic_controller_guide_09
                        else -> R.drawable.ic_controller_guide_01
                    }
                }
            IconItem(
                title = R.string.controller_04,
                icon = guideIcon,
                selected = isInRoom,
                onClick = {
                    EmitEventRefresh(onAction)()
                },
            )

            // Modes 0 to 2 each have their own drawable; any other value reuses the mode 0 icon.
            val displayIcon =
                when (viewState.displayMode) {
                    0 -> R.drawable.ic_controller_display_01
                    1 -> R.drawable.ic_controller_display_02
                    2 -> R.drawable.ic_controller_display_03
                    else -> R.drawable.ic_controller_display_01
                }
            IconItem(
                title = R.string.controller_05,
                icon = displayIcon,
                selected = isInRoom,
                onClick = {
                    EmitEventBack(onAction)()
                },
            )

            // The icon only mirrors isFavorite; the click handler below does not change it here,
            // so the icon switches when the caller supplies a new viewState.
            val favoriteIcon =
                if (viewState.isFavorite) {
                    R.drawable.ic_controller_favorite_02
                } else {
                    R.drawable.ic_controller_favorite_01
                }
            IconItem(
                title = R.string.controller_06,
                icon = favoriteIcon,
                selected = isInRoom,
                onClick = {
                    EmitEventSubmit(onAction)()
                },
            )
        }
    }
}

/**
 * Pins four ArrowPads to the Box corners and a DirectionPad to its centre, each calling isInRoom()
 * for its own state.
 */
@Composable
fun PlaybackControls(
    viewState: ControllerViewState,
    modifier: Modifier,
    onAction: (UiAction) -> Unit = {},
) {
    Box(
        modifier = modifier,
    ) {
        ArrowPad(
            modifier = Modifier.align(Alignment.TopStart),
            title = R.string.controller_07,
            icon = R.drawable.ic_controller_skip,
            selected = isInRoom(),
            onClick = {
                EmitEventRetry(onAction)()
            },
        )

        val oblaFenInfo = viewState.currentSongInfo
        // The branches are checked in order. A song with songStatus 1 gets the pause icon. No song
        // gets the play icon titled start_karaoke. A song with any other status, such as 0 or 2,
        // gets the play icon titled play.
        val (playPauseIcon, playPauseTitle) =
            if (oblaFenInfo != null && viewState.songStatus == 1) {
                R.drawable.ic_controller_pause to R.string.pause
            } else if (oblaFenInfo == null) {
                R.drawable.ic_controller_play to R.string.start_karaoke
            } else {
                R.drawable.ic_controller_play to R.string.play
            }

        // The title and icon change with playback state, but the click handler is the same in all
        // three cases.
        ArrowPad(
            modifier = Modifier.align(Alignment.TopEnd),
            title = playPauseTitle,
            icon = playPauseIcon,
            selected = isInRoom(),
            onClick = {
                EmitEventSongState(onAction, viewState)()
            },
        )

        // The DirectionPad gets onAction directly and uses an enabled flag where the other
        // controls use selected.
        DirectionPad(
            modifier = Modifier.align(Alignment.Center),
            onAction = onAction,
            enabled = isInRoom(),
        )

        ArrowPad(
            modifier = Modifier.align(Alignment.BottomStart),
            title = R.string.controller_09,
            icon = R.drawable.ic_controller_sing_again,
            selected = isInRoom(),
            onClick = {
                EmitEventCollapse(onAction)()
            },
        )

        ArrowPad(
            modifier = Modifier.align(Alignment.BottomEnd),
            title = R.string.controller_10,
            icon = R.drawable.ic_controller_back,
            selected = isInRoom(),
            onClick = {
                EmitEventHeight4(onAction)()
            },
        )
    }
}

/**
 * Three VolumeControls share one SpaceBetween row; each pairs an increase handler with a decrease
 * handler built from onAction.
 */
@Composable
fun ToolButtons(
    viewState: ControllerViewState,
    modifier: Modifier,
    onAction: (UiAction) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        VolumeControl(
            title = R.string.music,
            selected = isInRoom(),
            onIncrease = {
                EmitEventSetTime31(onAction)()
            },
            onDecrease = {
                EmitEventSetTime32(onAction)()
            },
        )

        VolumeControl(
            title = R.string.microphone,
            selected = isInRoom(),
            onIncrease = {
                EmitEventPairA(onAction)()
            },
            onDecrease = {
                EmitEventPairB(onAction)()
            },
        )

        VolumeControl(
            title = R.string.tuning_key,
            selected = isInRoom(),
            onIncrease = {
                FirstActionLambda(onAction)()
            },
            onDecrease = {
                SecondActionLambda(onAction)()
            },
        )
    }
}

/**
 * Composable because it reads a CompositionLocal. It returns true whenever a non-null room info is
 * provided, and every caller recomposes when that value changes.
 */
@Composable
fun isInRoom(): Boolean = LocalProviders.localRoomInfo.current != null
