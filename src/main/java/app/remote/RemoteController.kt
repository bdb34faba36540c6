/*
 * Relays a room's orders, effect and play state between a server WebSocket and a
 * ControllerListener. Construction builds a Gson codec and a worker thread, then posts message
 * 2000 so the socket is opened on that thread. Outgoing frames are serialized by sendToServer and
 * posted as message 2001 to the same worker, which sends them on the socket. Server frames arrive
 * in onMessage, update the cached order, effect and play state, and reach the listener only when a
 * value actually changes. Open and failure callbacks signal the condition that the worker waits on
 * while connecting.
 */
package app.remote

import android.os.Handler
import android.os.Message
import android.util.Log
import app.core.ApiException
import app.qrscan.AppSettings
import app.scanner.DecodeThread
import com.google.gson.GsonBuilder
import com.melvozo.hikararemotecontroller.beans.Effect
import com.melvozo.hikararemotecontroller.beans.GiftInfo
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import com.melvozo.hikararemotecontroller.beans.ReceiveContent
import com.melvozo.hikararemotecontroller.beans.SendContent
import com.melvozo.hikararemotecontroller.beans.TvMessageExt
import com.melvozo.hikararemotecontroller.beans.TvMessageExtUtils
import com.melvozo.hikararemotecontroller.beans.TvMode
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Controller that exchanges protocol frames with the server over a WebSocket and
 * reports connection state, orders and effects to [listener].
 *
 * Construction starts a worker thread that opens the WebSocket; outgoing frames
 * are queued on that thread's handler.
 */
class RemoteController(
    val roomId: String,
    val deviceId: String,
    val userId: String,
    val httpClient: OkHttpClient,
    val wsRequest: Request,
    var listener: ControllerListener?,
) : WebSocketListener(), Handler.Callback {

    // --- Public state ---
    /** Connection state: 0 = disconnected, 1 = connecting, 2 = connected. */
    var state: Int = 0

    /**
     * Set in onOpen and cleared on close or failure; while null, message 2001 drops the frame
     * through the safe call.
     */
    var webSocket: WebSocket? = null

    /**
     * Replaced only by an S102 list, where it becomes the first order if that order's status is 1
     * or 2.
     */
    var currentOrder: OblaFenInfo? = null

    /** The next order in the queue, as last reported to [listener]. */
    var pendingOrder: OblaFenInfo? = null

    /**
     * Cached effect that applyEffect edits; it stays null until setEffect receives a non-null
     * value, which S107 can supply.
     */
    var currentEffect: Effect? = null

    // --- Infrastructure ---
    val jsonCodec: ValueConverter
    /**
     * The worker locks this before opening the socket and waits on idle, so a fast onOpen or
     * onFailure blocks in withLock until await has released the lock and its signal cannot be
     * lost.
     */
    val signals: ReentrantLock = ReentrantLock()
    val idle: Condition = signals.newCondition()
    var worker: DecodeThread? = null
    /**
     * Starts at -1, so an early S113 or S115 gives no callback; only a different value reaches
     * onPlayStateChanged.
     */
    private var playState: Int = -1

    init {
        // Gson with a type-hierarchy adapter for all Number types
        val builder = GsonBuilder()
        val numberAdapter = ValueConverter.numberAdapter
        // Every Number field passes through ValueConverter.numberAdapter, in both directions.
        builder.registerTypeHierarchyAdapter(Number::class.java, numberAdapter)
        jsonCodec = ValueConverter(builder.create())

        val thread = DecodeThread("", this)
        thread.start()
        // The worker must be assigned before postToHandler, which reads it and posts nothing while
        // it is null.
        worker = thread
        // Open the WebSocket on the worker thread.
        postToHandler(this, 2000, null, 6)
    }

    // -----------------------------------------------------------------------
    // Commands
    // -----------------------------------------------------------------------

    /** Applies a user-visible effect change and caches the new effect on the controller. */
    fun applyEffect(change: Int, primary: Int, secondary: Int) {
        // Without a cached effect there is nothing to adjust, and no error is reported.
        val current = currentEffect ?: return
        when (change) {
            // Each check returns before applyAdjustment, so a rejected change leaves the effect
            // untouched and sends no frame; change 2 without a device fails silently.
            1, 4, 8 -> if (!current.hasDevice()) { notifyError(8004, "tuning effect error"); return }
            2 -> if (!current.hasDevice()) return
            3, 6 -> if (currentOrder == null) { notifyError(8001, "tuning effect error"); return }
            7 -> {
                if (currentOrder == null) { notifyError(8001, "tuning effect error"); return }
                if (current.guideBits == 0) { notifyError(8002, "tuning effect error"); return }
            }
        }
        current.applyAdjustment(change, primary, secondary)
        // Reapplying the cached effect stamps the song type from the current order and notifies
        // onEffectChanged.
        setEffect(currentEffect)
        listener?.onEvent(UiEvent.ValueChanged(change))
        // Format 1 always JSON-encodes the Effect built from the adjusted effect, the change code
        // and primary.
        sendToServer("PU109", Effect(current, change, primary), 1)
    }

    // -----------------------------------------------------------------------
    // WebSocket events
    // -----------------------------------------------------------------------

    override fun onOpen(webSocket: WebSocket, response: Response) {
        this.webSocket = webSocket
        // Wakes the worker parked in message 2000, which can then run queued frames such as the
        // PU101 posted next.
        signals.withLock { idle.signal() }
        sendToServer("PU101", null, 1)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // A null parse result, or a frame without msgType, ends handling; msgTypes not listed
        // below are ignored.
        val frame = jsonCodec.fromJson(text, ReceiveContent::class.java) as ReceiveContent? ?: return
        when (frame.msgType ?: return) {
            "S108" -> setConnectionState(0, "room-closed")
            "S102" -> {
                setConnectionState(2, "")
                val allOrders = jsonCodec.fromJson(frame.content, Array<OblaFenInfo>::class.java) as Array<OblaFenInfo>?
                var current: OblaFenInfo? = null
                val next: OblaFenInfo?
                if (!allOrders.isNullOrEmpty()) {
                    // Status 1 or 2 marks the head as playing. Example: statuses [1, 0] give
                    // current = first, next = second; [0, 1] give no current and next = first.
                    if (allOrders[0].status != 1 && allOrders[0].status != 2) {
                        next = allOrders[0]
                    } else {
                        current = allOrders[0]
                        next = if (allOrders.size > 1) allOrders[1] else null
                    }
                } else {
                    next = null
                }
                listener?.onOrderList(allOrders?.toList() ?: emptyList())
                currentOrder = current
                listener?.onCurrentOrder(current)
                // The toggle is false whenever there is no current order.
                listener?.onEvent(UiEvent.ToggleChanged(currentOrder?.song?.isMyFavoriteSong == true))
                setPlayState(currentOrder?.status ?: -1)
                setEffect(currentEffect)
                val previous = pendingOrder
                // The next-order callback fires only when the order differs from the cached one or
                // none is cached.
                if (previous == null || previous != next) {
                    pendingOrder = next
                    listener?.onNextOrder(next)
                }
            }
            "S109" -> {
                val gift = jsonCodec.fromJson(frame.content, GiftInfo::class.java) as GiftInfo? ?: return
                listener?.onEvent(UiEvent.GiftSelected(gift))
            }
            "S133" -> { val orderID = jsonCodec.fromJson(frame.content, Int::class.javaPrimitiveType!!) as Int?
                listener?.onProgress(orderID ?: 0) }
            "S106" -> {
                // The content must be a decimal integer string for toInt to succeed.
                val channel = frame.content.toInt()
                listener?.onChannel(channel)
            }
            "S110" -> setPlayState(2)
            "S111", "S116" -> setPlayState(1)
            "S113", "S115" -> setPlayState(-1)
            "S114" -> Unit
            "S107" -> setEffect(jsonCodec.fromJson(frame.content, Effect::class.java) as Effect?)
            "S112" -> setConnectionState(0, "server error:${frame.content}")
            "S117" -> listener?.onEvent(UiEvent.TextChanged(frame.content))
            "S138" -> AppSettings.tvMode = frame.content?.toIntOrNull() ?: TvMode.Normal
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("ControllerImp", "onClosing code:$code  reason:$reason")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        this.webSocket = null
        // The state guard skips the callback if an earlier frame such as S108 already reported 0.
        setConnectionState(0, reason)
        Log.d("ControllerImp", "onClosed code:$code  reason:$reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        this.webSocket = null
        // Releases a worker still waiting in message 2000, since a failed connect never calls
        // onOpen.
        signals.withLock { idle.signal() }
        t.printStackTrace()
        response?.let { Log.d("ControllerImp", it.toString()) }

        val writer = StringWriter()
        val pw = PrintWriter(writer)
        t.printStackTrace(pw)
        var err: Throwable? = t.cause
        // Appends each cause's trace after the main one, so the whole string becomes the reason
        // passed to onStateChanged.
        while (err != null) { err.printStackTrace(pw); err = err.cause }
        pw.close()
        val stackTrace = writer.toString()
        try { writer.close() } catch (e: IOException) { e.printStackTrace() }
        setConnectionState(0, stackTrace)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Open the WebSocket and wait until it has opened or failed.
            2000 -> {
                setConnectionState(1, "")
                // The lock is taken before newWebSocket so that the listener callbacks cannot
                // signal before await runs.
                signals.lock()
                // Opens the socket on the client as given (HTTP/1.1, permessage-deflate offered).
                httpClient.newWebSocket(wsRequest, this)
                try {
                    // Blocks the worker thread, so posted 2001 frames queue until the socket opens
                    // or fails.
                    idle.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    signals.unlock()
                }
            }
            // Send an outbound protocol frame.
            2001 -> webSocket?.send(msg.obj as String)
            // Tear down.
            2002 -> {
                webSocket?.close(1000, null)
                // With worker null, later postToHandler calls post nothing.
                worker?.let { it.quitSafely(); worker = null }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    fun notifyError(code: Int, msg: String) {
        listener?.onError(ApiException(code, msg))
    }

    /** Sends a frame of [type]; with [format] 2 a String [payload] is sent as is, otherwise it is JSON-encoded. */
    fun sendToServer(type: String, payload: Any?, format: Int) {
        // Only a String with format 2 is sent raw; sendTvMessage passes format 1, so its JSON
        // string is encoded again as a quoted JSON string.
        val content = if (payload is String && format == 2) payload else jsonCodec.gson.toJson(payload)
        // The whole SendContent envelope is serialized here, on the calling thread, and only the
        // finished text is posted.
        postToHandler(this, 2001, jsonCodec.gson.toJson(SendContent(roomId, deviceId, userId, type, content)), 4)
    }

    fun setConnectionState(newState: Int, msg: String) {
        // Repeated reports of one state, such as several S102 frames while connected, produce a
        // single callback.
        if (state == newState) return
        state = newState
        listener?.onStateChanged(newState, msg)
    }

    fun setEffect(effect: Effect?) {
        // With no current order the song type is left as received; a null effect clears the cache
        // and gives no callback.
        currentEffect = effect?.also { target ->
            currentOrder?.let { target.setSongType(if (it.isThirdPartySource()) 2 else 1) }
        }
        currentEffect?.let { listener?.onEffectChanged(it) }
    }

    fun setPlayState(newState: Int) {
        if (playState == newState) return
        playState = newState
        listener?.onPlayStateChanged(newState)
    }

    companion object {
        /** Posts [what] to the worker thread's handler; when bit 2 of [flags] is set, [text] is dropped. */
        fun postToHandler(controller: RemoteController, what: Int, text: String?, flags: Int) {
            // Example: init passes 6, which has bit value 2 set, so the text becomes null;
            // sendToServer passes 4, which does not, so the frame text is kept.
            val text = if (flags and 2 != 0) null else text
            controller.worker?.let {
                it.getHandler().sendMessageDelayed(Message.obtain(it.getHandler(), what, text), (flags shr 2) * 0L)
            }
        }

        fun sendTvMessage(controller: RemoteController, ext: TvMessageExt) {
            // A serialization failure sends an empty string as the payload instead of throwing.
            controller.sendToServer("PU121", runCatching { TvMessageExtUtils.gson.toJson(ext) }.getOrDefault(""), 1)
        }
    }
}
