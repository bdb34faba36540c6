package app.remote

import app.core.ApiException
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote session (also called RemoteClient): the app id, the OkHttp client and the WebSocket
 * request the [RemoteController] connects with, and the controller itself. It hears the
 * controller's events and hands them to [handler] while one is set.
 */
class RemoteSession(deviceId: String) : ControllerListener {
    val appId = deviceId
    /**
     * Each session builds its own OkHttpClient, with its own connection pool and threads.
     */
    val httpClient = OkHttpClient()

    /** The room server's WebSocket, at the address the settings give (ServerUrls.roomUrl). */
    val request: Request get() = Request.Builder().url(ServerUrls.roomUrl).build()

    var handler: ControllerListener? = null
    var controller: RemoteController? = null

    /**
     * Each callback is forwarded unchanged. While handler is null, events are dropped, not queued
     * for a later handler.
     */
    override fun onEvent(event: UiEvent) { handler?.onEvent(event) }
    override fun onError(error: ApiException) { handler?.onError(error) }
    override fun onStateChanged(state: Int, reason: String?) { handler?.onStateChanged(state, reason) }
    override fun onCurrentOrder(order: OblaFenInfo?) { handler?.onCurrentOrder(order) }
    override fun onNextOrder(order: OblaFenInfo?) { handler?.onNextOrder(order) }
    override fun onOrderList(orders: List<OblaFenInfo>) { handler?.onOrderList(orders) }
    override fun onEffectChanged(effect: Effect) { handler?.onEffectChanged(effect) }
    override fun onProgress(value: Int) { handler?.onProgress(value) }
    override fun onChannel(value: Int) { handler?.onChannel(value) }
    override fun onPlayStateChanged(status: Int) { handler?.onPlayStateChanged(status) }
}
