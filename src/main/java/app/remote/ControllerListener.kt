package app.remote

import app.core.ApiException
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

/**
 * Receives the events reported by [RemoteController].
 */
interface ControllerListener {
    fun onEvent(event: UiEvent)
    fun onError(error: ApiException)
    /** Connection state has changed: 0 = disconnected, 1 = connecting, 2 = connected. */
    fun onStateChanged(state: Int, reason: String?)
    /** A new current order has been broadcast. */
    fun onCurrentOrder(order: OblaFenInfo?)
    /** Next-to-be-played order has been broadcast. */
    fun onNextOrder(order: OblaFenInfo?)
    /** Full order list broadcast. */
    fun onOrderList(orders: List<OblaFenInfo>)
    /** Effect has been updated. */
    fun onEffectChanged(effect: Effect)
    /** Integer value broadcast by the server in an S133 frame. */
    fun onProgress(value: Int)
    /** Integer value broadcast by the server in an S106 frame. */
    fun onChannel(value: Int)
    /** Play state has changed (-1 when nothing is playing). */
    fun onPlayStateChanged(status: Int)
}
