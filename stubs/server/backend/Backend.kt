package backend

import com.google.gson.Gson
import com.welrafen.kcrypt.KCryptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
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
 * user; the room codes a scan resolves (getWebsite); the auxiliary message with the server URLs; YouTube song books per user (a default one
 * made on first use), the songs in each, imports of a YouTube link into books, and the YouTube
 * shares each user has received (from the box, through [share]). The body of getProfile is decrypted, and its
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
        Song("1003", "Summer Rain", "Aki", 3, 2), Song("1004", "Rain Dance", "Sun/Moon", 2, 3),
        Song("1005", "Morning Light", "Ben", 1, 1),
    )
    /** The YouTube song table (getAccompanimentList's source 6; source 5 is the library above). */
    val youtubeSongs = listOf(Song("2001", "Sky Walk", "Yuna", 1, 2), Song("2002", "City Lights", "Yuna", 2, 2))
    /** Each song's lyric lines, with the start time ("mm:ss.SSS") of each word. */
    val lyrics = mutableMapOf(
        "1001" to listOf("Blue night" to listOf("00:01.000", "00:01.500"), "falls down" to listOf("00:03.000", "00:03.500")),
    )
    private val hotKeywords = listOf("Night" to "0", "Blue Night" to "1001", "Aki" to "0")
    val users = mutableListOf<User>()

    data class YtSong(val id: String, val songId: String, val videoId: String, val name: String, val time: String)
    class Book(val id: String, val userId: String, var name: String, val status: Int) {
        val songs = mutableListOf<YtSong>()
    }
    val books = mutableListOf<Book>()
    /** The avatar images uploaded (UploadUserHead), by the path they are served at. */
    val heads = mutableMapOf<String, ByteArray>()
    val shares = mutableMapOf<String, MutableList<YtSong>>()
    /** The users who asked for the song-table digest, in order. */
    val digests = mutableListOf<String>()
    /** The shares each user has had listed: the others count as new. */
    private val seen = mutableMapOf<String, Set<String>>()
    private var lastId = 0
    private fun newId(prefix: String) = prefix + ++lastId
    private val maxBooks = 5

    /** The user's song books; a user with none gets the default book (status 1). */
    fun booksOf(userId: String) = books.filter { it.userId == userId }.ifEmpty { listOf(Book(newId("b"), userId, "My songs", 1).also { books += it }) }

    /** A video shared to [userId] from the box. */
    fun share(userId: String, videoId: String, name: String) =
        shares.getOrPut(userId) { mutableListOf() }.add(0, YtSong(newId("s"), "yt-$videoId", videoId, name, "2024-05-01"))
    /** The codes the server knows, printed on each room's screen: code -> room id. */
    val roomCodes = mutableMapOf("HIKARA-ROOM-1001" to "1001")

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

    private fun songJson(song: Song) = mapOf("Id" to song.id, "SongName" to song.name, "Singer" to song.singer, "Source" to 1, "SongTime" to "240")
    private fun songsJson(ids: List<String>) = ids.mapNotNull { id -> songs.find { it.id == id } }.map(::songJson)

    private fun userJson(user: User) = if (user.type == 0)
        mapOf("userId" to user.userId, "nickName" to user.nickName, "headUrl" to user.headUrl)
    else mapOf("a" to user.userId, "c" to user.nickName, "d" to user.headUrl, "i" to "${url}avatar_cat.png")

    private fun answer(request: RecordedRequest): MockResponse {
        val q = request.requestUrl ?: return fail(400, "bad request")
        fun p(name: String) = q.queryParameter(name).orEmpty()
        fun n(name: String) = p(name).toIntOrNull() ?: 0
        fun user() = users.find { it.userId == p("userId") }
        return when (q.pathSegments.joinToString("/")) {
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
            "getAccompanimentList" -> ok(page((if (n("sourceId") == 6) youtubeSongs else songs).map(::songJson), n("index"), n("offset").coerceAtLeast(1)))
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
            "getNewYoutubeShareCount" -> ok(mapOf("count" to shares[p("userId")].orEmpty().count { it.id !in seen[p("userId")].orEmpty() }))
            // Opening the shares list sees them all: only later shares count as new.
            "getYoutubeShareList" -> ok(page(shares[p("userId")].orEmpty().map(::ytJson), n("page"), n("pageSize")))
                .also { seen[p("userId")] = shares[p("userId")].orEmpty().map { it.id }.toSet() }
            "removeYoutubeShare" -> { shares[p("userId")]?.removeAll { it.songId == p("songId") }; ok() }
            "getYoutubeSongList" -> ok(mapOf("maxSongListNum" to maxBooks, "delTitle" to "Delete this song book?",
                "delContent" to "Its songs are deleted with it.", "teachUrl" to "${url}teach", "songList" to booksOf(p("userId")).map(::bookJson)))
            "getYoutubeSongListDetail" -> books.find { it.id == p("songListId") }?.let { book ->
                val from = if (p("lastId") == "0") 0 else book.songs.indexOfFirst { it.id == p("lastId") } + 1
                val rows = book.songs.drop(from).take(20)
                ok(mapOf("allNum" to book.songs.size, "np" to if (from + rows.size < book.songs.size) 1 else 0, "songList" to rows.map(::ytJson),
                    "statusStr" to emptyList<Any>(), "showImgUrl" to "", "showContent" to "", "showButton" to ""))
            } ?: fail(4004, "no such song book")
            "getYouTubeSongInfoNewVersion2" -> importLink(p("userId"), p("url"), p("songGroupIdList").split(",").filter { it.isNotBlank() })
            "AddYoutubeSongGroup", "UpdateYoutubeSongList", "DelYoutubeSongList", "CopyYoutubeSongListDetail", "MoveYoutubeSongListDetail",
            "DelYoutubeSongListDetail" -> songBookPost(q.pathSegments.joinToString("/"), request)
            "getSongTableDigest" -> { digests += p("userId"); ok() }
            "", "static", "deleteAccount", "agreement", "privacy" -> portalPage(q.toString())
            "getWebsite" -> roomCodes[p("url")]?.let { ok(mapOf("executionType" to "1", "roomId" to it, "website" to "")) }
                ?: fail(9999, "unknown code")
            // The wire form: each line's word times, then the line texts as the last element.
            "getLyricsInfo" -> lyrics[p("songId")].orEmpty().let { lines -> json(lines.map { it.second } + listOf(lines.map { it.first })) }
            "UploadUserHead" -> uploadHead(request)
            else -> heads[q.encodedPath.removePrefix("/")]?.let { MockResponse().setBody(okio.Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
        }
    }

    /** Keeps the multipart's "file" part and answers the URL it is served at from then on. */
    private fun uploadHead(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return fail(400, "not multipart")
        val reader = MultipartReader(request.body, boundary)
        while (true) {
            val part = reader.nextPart() ?: return fail(400, "no file")
            if ("name=\"file\"" !in part.headers["Content-Disposition"].orEmpty()) continue
            val path = newId("head/h") + ".png"
            heads[path] = part.body.readByteArray()
            return ok(mapOf("url" to url + path))
        }
    }

    /**
     * A plain page for each portal URL the app opens (song table, settings, sign-in, terms): its
     * links call the app's bridge as the real pages do, by navigating to "http://command|arg".
     */
    private fun portalPage(url: String) = MockResponse().setHeader("Content-Type", "text/html").setBody(
        "<html><head><title>Portal</title><script>function notify_client_info(s){document.title=s}</script></head><body>" +
            "<p>$url</p>" + listOf("client_info", "navigate|song_table", "show_webview|${url.removePrefix("http://")}", "loginOut", "close")
            .joinToString("") { "<p><a href=\"http://$it\">$it</a></p>" } + "</body></html>"
    )

    private fun bookJson(book: Book) = mapOf("id" to book.id, "img" to "", "name" to book.name, "num" to book.songs.size, "status" to book.status)
    private fun ytJson(song: YtSong) = mapOf("id" to song.id, "songId" to song.songId, "videoId" to song.videoId, "videoName" to song.name,
        "isLive" to 0, "img" to "", "videoTime" to "03:30", "videoSecondTime" to 210, "time" to song.time, "userName" to "YouTube", "status" to 1)

    /** Adds the video of a YouTube [link] to the given books, or to the default book when none is given. */
    private fun importLink(userId: String, link: String, bookIds: List<String>): MockResponse {
        val video = Regex("(?:v=|youtu\\.be/|shorts/)([\\w-]{6,})").find(link)?.groupValues?.get(1) ?: return fail(3001, "not a YouTube link")
        val targets = booksOf(userId).filter { if (bookIds.isEmpty()) it.status == 1 else it.id in bookIds }
        if (targets.isEmpty()) return fail(4004, "no such song book")
        targets.forEach { it.songs += YtSong(newId("s"), "yt-$video", video, "Video $video", "2024-05-01") }
        return ok()
    }

    /** The song-book calls: an encrypted form body, an encrypted reply. */
    private fun songBookPost(path: String, request: RecordedRequest): MockResponse {
        val bytes = request.body.readByteArray()
        val f = String(if (KCryptor.isEncrypted(bytes)) KCryptor.decrypt(bytes) else bytes).split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        fun ids(key: String) = f[key].orEmpty().split(",").filter { it.isNotEmpty() }
        val userId = f["userId"].orEmpty()
        val book = books.find { it.userId == userId && it.id == f["songListId"] }
        if (path != "AddYoutubeSongGroup" && book == null) return fail(4004, "no such song book")
        // The app names the songs it picks by their songId (its rows hold no other id).
        val chosen = book?.songs?.filter { if (f["isAll"] == "1") it.songId !in ids("cancelIdList") else it.songId in ids("idList") }.orEmpty()
        var reply = emptyMap<String, Any?>()
        when (path) {
            "AddYoutubeSongGroup" -> when {
                f["songListName"].isNullOrBlank() -> return fail(2001, "a song book needs a name")
                booksOf(userId).size >= maxBooks -> return fail(2002, "no more song books")
                else -> reply = bookJson(Book(newId("b"), userId, f["songListName"]!!, 0).also { books += it })
            }
            "UpdateYoutubeSongList" -> book!!.name = f["songListName"].orEmpty()
            "DelYoutubeSongList" -> books.remove(book)
            "DelYoutubeSongListDetail" -> book!!.songs.removeAll(chosen)
            else -> {
                books.filter { it.userId == userId && it.id in ids("selectSongIdList") }.forEach { to -> chosen.forEach { to.songs += it.copy(id = newId("s")) } }
                if (path == "MoveYoutubeSongListDetail") book!!.songs.removeAll(chosen)
            }
        }
        return MockResponse().setBody(okio.Buffer().write(KCryptor.encrypt(gson.toJson(mapOf("o" to 0, "m" to "") + reply).toByteArray())))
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
