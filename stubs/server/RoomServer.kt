// Stand-in for the room server behind the app's WebSocket (in the real system it commands the
// karaoke box; it is not rebuilt). It accepts the app's socket on 127.0.0.1, keeps each room's
// queue, play state and effect as the app tells it, and answers the frames the app sends in the
// envelopes the app reads ({"msgType","content"}). Rooms it does not know get an S112 error frame.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class RoomServer(private val rooms: Set<String>) {
    private var server = MockWebServer()
    /** The app sockets that are open. */
    val sockets = CopyOnWriteArrayList<WebSocket>()
    private var nextOrderId = 1

    /** Every frame the app sent, in order. */
    val received = LinkedBlockingQueue<JsonObject>()

    /** The next frame of [type] the app sent, skipping others; fails after 10 s without one. */
    fun nextFrame(type: String): JsonObject {
        while (true) {
            val f = received.poll(10, TimeUnit.SECONDS) ?: error("no $type frame")
            if (f["msgType"].asString == type) return f
        }
    }

    /** The queue: OblaFenInfo objects, the head being the current order while its Status is 1 or 2. */
    val queue = mutableListOf<JsonObject>()

    var tvMode = 0

    var effect: JsonObject = JsonParser.parseString(
        """{"Flag":4369,"DeviceType":101,"MicVolume":5,"Mic1Volume":5,"AccompanimentVolume":2,"TimbreVolume":4,
        |"ReverbVolume":4,"ToneValue":6,"GuideSing":0,"MicPreset":0,"Compressor":0,"DisplayMode":0}""".trimMargin()
    ).asJsonObject

    /**
     * Starts the server and gives the WebSocket URL the app is to use. A fixed port lets
     * [dropConnections] open the listener again where the app looks for it.
     */
    fun start(port: Int = ServerSocket(0).use { it.localPort }): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(listener)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return "ws://127.0.0.1:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    /**
     * Drops every open socket, as a lost network would: the listener closes with its sockets and a
     * new one opens on the same port, the rooms' state kept.
     */
    fun dropConnections() {
        val port = server.port
        server.shutdown()
        // The port is free once the old listener's connections have closed.
        for (attempt in 1..100) {
            server = MockWebServer()
            if (runCatching { start(port) }.isSuccess) return
            Thread.sleep(20)
        }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JsonParser.parseString(text).asJsonObject
            received += frame
            synchronized(this@RoomServer) { handle(webSocket, frame) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }
    }

    private fun handle(socket: WebSocket, frame: JsonObject) {
        if (frame["roomId"]?.asString !in rooms) {
            send(socket, "S112", "room not found")
            return
        }
        val msg = frame["msg"]?.asString ?: "null"
        when (frame["msgType"].asString) {
            "PU101" -> {
                send(socket, "S138", tvMode.toString())
                send(socket, "S107", effect.toString())
                send(socket, "S102", queueJson())
            }
            "PU103" -> order(JsonParser.parseString(msg).asJsonObject, atTop = false)
            "PU106" -> order(JsonParser.parseString(msg).asJsonObject, atTop = true)
            "PU119" -> order(JsonObject().apply { addProperty("SongId", msg.toLong()) }, atTop = false)
            "PU107" -> remove(msg, startNext = true)
            "PU111" -> setStatus(unquote(msg), 2, "S110")
            "PU115", "PU112" -> setStatus(unquote(msg), 1, "S111")
            "PU124" -> queue.firstOrNull()?.let { setStatus(it["Id"].asString, 1, "S111") }
            "PU121" -> {
                val ext = JsonParser.parseString(unquote(msg)).asJsonObject
                if (ext["type"]?.asInt == 2) remove(ext["id"].asString, startNext = false)
            }
            "PU109" -> {
                effect = JsonParser.parseString(msg).asJsonObject.apply {
                    remove("AdjustItem"); remove("AdjustValue"); remove("AdjustClient")
                }
                broadcast("S107", effect.toString())
            }
            "PU116" -> broadcast("S117", msg)
            "PU110" -> broadcast("S109", msg)
        }
    }

    /** Turns an OrderRecordInfo (or a bare song id) into a queue entry. */
    private fun order(record: JsonObject, atTop: Boolean) {
        val song = JsonObject()
        for (key in listOf("SongId", "SongName", "Singer", "IsDuet", "LrcType", "DossierName", "SongTime", "LineWriter", "SongWriter")) {
            record[key]?.let { song.add(key, it) }
        }
        // An order record carries the song's length as text; the queue gives it as a number.
        record["SongTime"]?.let { song.addProperty("SongTime", it.asString.toIntOrNull() ?: 0) }
        val entry = JsonObject().apply {
            addProperty("Id", (nextOrderId++).toString())
            record["Source"]?.let { add("Source", it) }
            add("SongInfo", song)
            for (key in listOf("ClientId", "UserId", "NickName")) record[key]?.let { add(key, it) }
            addProperty("Status", 0)
        }
        val playing = queue.firstOrNull()?.get("Status")?.asInt?.let { it == 1 || it == 2 } == true
        if (atTop) queue.add(if (playing) 1 else 0, entry) else queue += entry
        broadcast("S102", queueJson())
    }

    private fun remove(orderId: String, startNext: Boolean) {
        val index = queue.indexOfFirst { it["Id"].asString == orderId }
        if (index < 0) return
        queue.removeAt(index)
        if (index == 0 && startNext && queue.isNotEmpty()) {
            queue[0].addProperty("Status", 1)
            broadcast("S111", "")
        } else if (index == 0) {
            broadcast("S113", "")
        }
        broadcast("S102", queueJson())
    }

    private fun setStatus(orderId: String, status: Int, type: String) {
        val entry = queue.firstOrNull { it["Id"].asString == orderId } ?: return
        entry.addProperty("Status", status)
        broadcast(type, "")
        broadcast("S102", queueJson())
    }

    private fun unquote(msg: String) = if (msg.startsWith("\"")) JsonParser.parseString(msg).asString else msg

    private fun queueJson() = JsonArray().also { array -> queue.forEach { array.add(it) } }.toString()

    private fun broadcast(type: String, content: String) = sockets.forEach { send(it, type, content) }

    private fun send(socket: WebSocket, type: String, content: String) {
        socket.send(JsonObject().apply { addProperty("msgType", type); addProperty("content", content) }.toString())
    }
}
