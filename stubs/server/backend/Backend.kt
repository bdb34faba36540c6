package backend

import com.google.gson.Gson
import com.welrafen.kcrypt.KCryptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import java.net.InetAddress

/**
 * Stand-in for the app's HTTP backend, which can't be had: a small working server on 127.0.0.1
 * (okhttp's MockWebServer with a Dispatcher) that answers the calls the app makes, from data it
 * holds and changes: a song catalogue with categories, singers and hot keywords; users made by
 * visitor or third-party sign-in, with profiles; favourites, play records and recent searches per
 * user; the auxiliary message with the server URLs. The body of getProfile is decrypted, and its
 * reply encrypted, with the app's own KCryptor. The app finds it through the "base_url" setting.
 */
class Backend {
    private val server = MockWebServer()
    private val gson = Gson()

    /** Set by a test's own call: every request then fails on the network. */
    @Volatile
    var offline = false

    class Song(val id: String, val name: String, val singer: String, val categoryId: Int, val singerType: Int)
    class User(val userId: String, val type: Int, val externalId: String, var nickName: String, var headUrl: String) {
        val favourites = linkedSetOf<String>()
        val played = mutableListOf<String>()
        val searched = mutableListOf<String>()
    }

    val categories = listOf(1 to "Pop", 2 to "Rock", 3 to "Ballad")
    val songs = listOf(
        Song("1001", "Blue Night", "Aki", 1, 2), Song("1002", "Night Train", "Ben", 2, 1),
        Song("1003", "Summer Rain", "Aki", 3, 2), Song("1004", "Rain Dance", "The Crows", 2, 3),
        Song("1005", "Morning Light", "Ben", 1, 1),
    )
    /** Each song's lyric lines, with the start time ("mm:ss.SSS") of each word. */
    val lyrics = mutableMapOf(
        "1001" to listOf("Blue night" to listOf("00:01.000", "00:01.500"), "falls down" to listOf("00:03.000", "00:03.500")),
    )
    private val hotKeywords = listOf("Night" to "0", "Blue Night" to "1001", "Aki" to "0")
    val users = mutableListOf<User>()

    val url: String get() = server.url("/").toString()

    fun start(): Backend = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() = server.shutdown()

    companion object {
        /** One server for the whole run, as the app's client keeps the base URL it started with. */
        val shared by lazy { Backend().start() }
    }

    private fun ok(fields: Map<String, Any?> = emptyMap()) = json(mapOf("o" to 0, "m" to "") + fields)
    private fun fail(code: Int, message: String) = json(mapOf("o" to code, "m" to message))
    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    /** Slices one page (numbered from 1) and tells whether more follow. */
    private fun <T> page(all: List<T>, page: Int, size: Int): Map<String, Any?> {
        val from = ((page - 1) * size).coerceIn(0, all.size)
        val to = (from + size).coerceAtMost(all.size)
        return mapOf("list" to all.subList(from, to), "totalNumber" to all.size, "np" to if (to < all.size) 1 else 0)
    }

    private fun songJson(song: Song) = mapOf("Id" to song.id, "SongName" to song.name, "Singer" to song.singer, "Source" to 1)
    private fun songsJson(ids: List<String>) = ids.mapNotNull { id -> songs.find { it.id == id } }.map(::songJson)

    private fun userJson(user: User) = if (user.type == 0)
        mapOf("userId" to user.userId, "nickName" to user.nickName, "headUrl" to user.headUrl)
    else mapOf("a" to user.userId, "c" to user.nickName, "d" to user.headUrl, "i" to "${url}avatar_cat.png")

    private fun answer(request: RecordedRequest): MockResponse {
        val q = request.requestUrl ?: return fail(400, "bad request")
        fun p(name: String) = q.queryParameter(name).orEmpty()
        fun n(name: String) = p(name).toIntOrNull() ?: 0
        fun user() = users.find { it.userId == p("userId") }
        return when (q.encodedPath.removePrefix("/")) {
            "getAuxiliaryMessage" -> if (n("platform") != 2) fail(1001, "unsupported platform") else ok(
                mapOf("uploadHeadUrl" to url, "thirdPartyLogin" to url, "deleteAccountUrl" to "${url}deleteAccount",
                    "agreement" to "${url}agreement", "privacy_policy" to "${url}privacy")
            )
            "getProfile" -> getProfile(String(KCryptor.decrypt(request.body.readByteArray())))
            "api/v4/LoginForBindIdTv" -> {
                val head = p("head_url").let { if ("://" in it) it else url + it }
                val user = User("u${users.size + 1}", n("type"), p("id"), p("nick_name"), head).also { users += it }
                ok(mapOf("a" to user.userId, "c" to user.nickName, "d" to user.headUrl, "i" to "${url}avatar_cat.png"))
            }
            "fetchProfile" -> user()?.let { ok(mapOf("loginType" to n("loginType"), "userId" to it.userId, "nickName" to it.nickName, "headUrl" to it.headUrl)) } ?: fail(4004, "no such user")
            "updateProfile" -> user()?.let { it.nickName = p("nickName"); ok(mapOf("userId" to it.userId, "nickName" to it.nickName, "headUrl" to it.headUrl)) } ?: fail(4004, "no such user")
            "updateAvatar" -> user()?.let { it.headUrl = p("headUrl"); ok(mapOf("userId" to it.userId, "nickName" to it.nickName, "headUrl" to it.headUrl)) } ?: fail(4004, "no such user")
            "getUserAccountStatus" -> user()?.let { ok(mapOf("b" to 0)) } ?: ok(mapOf("b" to 1, "c" to "no such user"))
            "getAccompanimentTypeList" -> ok(mapOf("list" to categories.map { mapOf("id" to it.first, "tag" to it.second, "image" to "") }))
            "getAccompanimentList" -> ok(page(songs.map(::songJson), n("index"), n("offset").coerceAtLeast(1)))
            "getSongListByTag" -> ok(page(songs.filter { it.categoryId == n("categoryId") }.map(::songJson), n("page"), n("pageSize")))
            "getAccompanimentBySinger" -> ok(page(songs.filter { it.singer == p("singer") }.map(::songJson), n("page"), n("pageSize")))
            "getHotSingerList", "getSingerList" -> ok(page(songs.filter { it.singerType == n("singerType") }.map { it.singer }.distinct(), n("page"), n("pageSize")))
            "searchAccompaniments" -> {
                user()?.searched?.add(0, p("keyword"))
                val found = songs.filter { p("keyword").lowercase() in (it.name + " " + it.singer).lowercase() }
                ok(page(found.map(::songJson), n("page"), n("pageSize")))
            }
            "getHotSearchKeywords" -> ok(mapOf("list" to hotKeywords.map { mapOf("a1" to it.first, "a2" to it.second) }))
            "saveSearchKeyword" -> ok()
            "getRecentSearchRecords" -> ok(mapOf("list" to (user()?.searched.orEmpty()).flatMap { k -> songs.filter { k.lowercase() in it.name.lowercase() } }.distinct().map(::songJson)))
            "addUserFavoriteSong" -> user()?.let { it.favourites += p("songId"); ok() } ?: fail(4004, "no such user")
            "deleteUserFavoriteSong" -> user()?.let { if (n("type") == 2) it.favourites.clear() else it.favourites -= p("songId"); ok() } ?: fail(4004, "no such user")
            "getUserFavoriteSongList" -> ok(mapOf("list" to songsJson(user()?.favourites?.toList().orEmpty())))
            "addRcPlayRecord" -> user()?.let { it.played.add(0, p("songId")); ok() } ?: fail(4004, "no such user")
            "getRcPlayRecordList" -> ok(page(songsJson(user()?.played.orEmpty()), n("page"), n("pageSize")))
            "getNewYoutubeShareCount" -> ok(mapOf("count" to 0))
            "getYoutubeShareList" -> ok(page(emptyList<Any>(), n("page"), n("pageSize")))
            "getSongTableDigest" -> ok()
            // The wire form: each line's word times, then the line texts as the last element.
            "getLyricsInfo" -> lyrics[p("songId")].orEmpty().let { lines -> json(lines.map { it.second } + listOf(lines.map { it.first })) }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** "type=<n>&id=<id>": the stored profile, or isNewUser for an account not made yet. */
    private fun getProfile(form: String): MockResponse {
        val args = form.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val type = args["type"]?.toIntOrNull()
        if (type !in listOf(0, 2, 6)) return fail(1002, "unknown account type")
        val user = users.find { it.type == type && it.externalId == args["id"] }
        val reply = mapOf("o" to 0, "m" to "") + (user?.let(::userJson)?.plus("isNewUser" to 0)
            ?: mapOf("isNewUser" to 1, "img_L" to "avatar_cat.png"))
        return MockResponse().setBody(okio.Buffer().write(KCryptor.encrypt(gson.toJson(reply).toByteArray())))
    }
}
