/*
 * Bridges a RemoteSession's controller and the observable state inherited from StateHolder. As
 * ControllerListener it copies callback values into state fields or passes them to channels, and
 * it turns UI actions into calls on the session's current controller. sendCommand creates the
 * controller and makes this object the session's handler; reset detaches it and restores default
 * values.
 */
package app.viewmodel

import app.core.ApiException
import app.remote.ControllerListener
import app.remote.PresetTable
import app.remote.RemoteController
import app.remote.RemoteSession
import app.remote.UiAction
import app.remote.UiEvent
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.GiftInfo
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import com.melvozo.hikararemotecontroller.beans.TvMessageExtExit
import com.melvozo.hikararemotecontroller.beans.TvMessageExtKey

class PlayerActionHandler(val player: RemoteSession) : StateHolder(), ControllerListener {
    override fun onOrderList(oblaFenList: List<OblaFenInfo>) {
        photosState.value = oblaFenList
    }

    override fun onStateChanged(state: Int, url: String?) {
        counterState.value = state
    }

    override fun onPlayStateChanged(state: Int) {
        indexState.value = state
    }

    override fun onEffectChanged(effect: Effect) {
        // Stores a copy built from the received effect with both extra arguments zero.
        deviceState.value = Effect(effect, 0, 0)
    }

    override fun onError(e: ApiException) {
        // Unlike the callbacks above, errors, events and progress are not stored in a state field
        // but passed to tryEmit, which does not suspend the caller.
        resultChannel.tryEmit(e)
    }

    override fun onEvent(event: UiEvent) {
        eventChannel.tryEmit(event)
    }

    override fun onProgress(progress: Int) {
        commandChannel.tryEmit(progress)
    }

    override fun onChannel(channel: Int) {
        // Channel numbers are kept in progressState, while progress values go to commandChannel.
        progressState.value = channel
    }

    override fun onNextOrder(nextOrder: OblaFenInfo?) {
        messageState.value = nextOrder
    }

    override fun onCurrentOrder(currentOrder: OblaFenInfo?) {
        orderState.value = currentOrder
    }

    /**
     * Tears down the controller with the same steps sendCommand uses before replacing one, then
     * resets state: no effect, channel and counter 0, no current or next order, an empty order
     * list and -1 in indexState. The channels are left as they are.
     */
    override fun reset() {
        player.let {
            it.handler = null
            it.controller?.let { controller ->
                controller.listener = null
                RemoteController.postToHandler(controller, 2002, null, 6)
                it.controller = null
            }
        }
        deviceState.value = null
        progressState.value = 0
        counterState.value = 0
        orderState.value = null
        messageState.value = null
        photosState.value = emptyList()
        indexState.value = -1
    }

    /**
     * Example: connected to room "A" with state 1, a second call for "A" changes nothing and
     * ignores deviceName. A call for "B", or for "A" at state 0, detaches the old controller and
     * builds a new one from the session's appId, httpClient and request.
     */
    override fun sendCommand(roomId: String, deviceName: String) {
        player.let {
            val e0 = it.controller
            // Keep an existing connection to the same room unless it is in state 0
            if (e0 == null || roomId != e0.roomId || e0.state == 0) {
                it.handler = null
                it.controller?.let { controller ->
                    controller.listener = null
                    RemoteController.postToHandler(controller, 2002, null, 6)
                    it.controller = null
                }
                // handler was cleared at the start of this branch and is set back to this object
                // before the new controller is constructed.
                it.handler = this
                it.controller = RemoteController(
                    roomId,
                    it.appId,
                    deviceName,
                    it.httpClient,
                    it.request,
                    it
                )
            }
        }
    }

    /**
     * Does nothing while the session has no controller. Most actions become one controller call;
     * those needing a current order call notifyError with 8001 and a short text when none exists.
     */
    override fun handleEvent(action: UiAction) {
        player.controller?.let {
            when (action) {
                is UiAction.SelectIndex -> RemoteController.sendTvMessage(
                    it,
                    TvMessageExtKey(action.index, 2)
                )

                // Expand, Dismiss, Collapse and Retry send their code with the current order's
                // id2; only Retry passes 2 as the last argument.
                UiAction.Expand -> {
                    it.currentOrder?.let { currentOrder ->
                        it.sendToServer("PU115", currentOrder.id2, 1)
                    } ?: it.notifyError(8001, "play error")
                }

                UiAction.Dismiss -> {
                    it.currentOrder?.let { currentOrder ->
                        it.sendToServer("PU111", currentOrder.id2, 1)
                    } ?: it.notifyError(8001, "pause error")
                }

                UiAction.Collapse -> {
                    it.currentOrder?.let { currentOrder ->
                        it.sendToServer("PU112", currentOrder.id2, 1)
                    } ?: it.notifyError(8001, "again error")
                }

                UiAction.Retry -> {
                    it.currentOrder?.let { currentOrder ->
                        it.sendToServer("PU107", currentOrder.id2, 2)
                    } ?: it.notifyError(8001, "skip error")
                }

                is UiAction.SetTime -> {
                    it.applyEffect(action.type, action.action, action.value)
                }

                UiAction.Back -> {
                    if (it.currentOrder != null) {
                        // Step the display mode: 0 -> 1, 1 -> 2, anything else -> 0
                        it.applyEffect(
                            10,
                            0,
                            when (it.currentEffect?.displayMode) {
                                // With no current effect, displayMode is null and takes the else
                                // branch, so 0 is sent; a mode of 2 also goes back to 0.
                                0 -> 1
                                1 -> 2
                                else -> 0
                            }
                        )
                    } else {
                        it.notifyError(8001, "display error")
                    }
                }

                UiAction.Confirm -> {
                    it.currentOrder?.let { currentOrder ->
                        RemoteController.sendTvMessage(it, TvMessageExtExit(currentOrder.id2))
                    } ?: it.notifyError(8001, "exit error")
                }

                UiAction.Submit -> Unit
                UiAction.Refresh -> {
                    // Cycle to the next value of the preset, falling back to its default
                    val currentMode = it.currentEffect?.guideBits
                    val command = it.currentEffect?.guide
                    // Example: if guide is at index 1 of a three-entry list, index 2 is sent; at
                    // index 2, (2 + 1).mod(3) = 0 wraps to the first entry. A null guide, a guide
                    // not in the list, or an empty list sends defaultValue.
                    val settings = PresetTable.select(currentMode)
                    it.applyEffect(
                        7,
                        0,
                        command?.let { cmd ->
                            settings.list.indexOf(cmd).takeIf { idx -> idx >= 0 }
                                ?.let { idx ->
                                    settings.list.getOrNull((idx + 1).mod(settings.list.size))
                                }
                        } ?: settings.defaultValue)
                }

                UiAction.Cancel, UiAction.Close -> Unit
                UiAction.Reset -> {
                    // Acts only when there is no current order: a pending order sends PU124 with
                    // no payload, otherwise error 8003 is reported.
                    if (it.currentOrder == null) {
                        if (it.pendingOrder != null) {
                            it.sendToServer("PU124", null, 1)
                        } else {
                            it.notifyError(8003, "play list error")
                        }
                    }
                }

                is UiAction.OpenUrl -> {
                    // These actions send their argument unchanged; url, query, id and text pass 2
                    // as the last argument, orders and the position pass 1.
                    it.sendToServer("PU104", action.url, 2)
                }

                is UiAction.Search -> {
                    it.sendToServer("PU105", action.query, 2)
                }

                is UiAction.CancelOrder -> {
                    it.sendToServer("PU103", action.order, 1)
                }

                is UiAction.ShowOrder -> {
                    it.sendToServer("PU106", action.order, 1)
                }

                is UiAction.SelectItem -> {
                    it.sendToServer("PU119", action.id, 2)
                }

                is UiAction.SetPosition -> {
                    it.sendToServer(
                        "PU110",
                        GiftInfo(action.x.toString(), action.y.toString()),
                        1
                    )
                }

                is UiAction.InputText -> {
                    it.sendToServer("PU116", action.text, 2)
                }
            }
            // Runs for every action handled while a controller exists, including Submit, Cancel
            // and Close, which send nothing.
            it.listener?.onEvent(UiEvent.Dispatch(action))
        }
    }
}
