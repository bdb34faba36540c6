package app.youtube

import app.network.DecryptedStringFlow
import app.network.GetResponseFlow
import app.network.ResponseBytesFlow
import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongListInfo
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import youtube.fetch.GetSelroVexInfoFlow
import youtube.fetch.GetSongListInfoFlow

/**
 * The song-book reads over the youtube.fetch Flow chain: a user's song books with their limits
 * and texts, and one page of a song book's songs.
 */
class YoutubeRemoteApi {
    /**
     * single() fails unless the chain emits exactly one value.
     */
    suspend fun getSelroVexInfo(userId: String): YoutubeSelroVexInfo =
        GetSelroVexInfoFlow(get("getYoutubeSongList", mapOf("userId" to userId))).single()

    /** [lastKey] is "0" for the first page, then the id of the last song of the page before. */
    suspend fun getSongList(songListId: String, lastKey: String): YoutubeSongListInfo =
        GetSongListInfoFlow(get("getYoutubeSongListDetail", mapOf("songListId" to songListId, "lastId" to lastKey))).single()

    /**
     * Innermost first: GetResponseFlow sends the one params map to path, then ResponseBytesFlow,
     * DecryptedStringFlow and StringFlow wrap it in turn.
     */
    private fun get(path: String, params: Map<String, Any?>) =
        StringFlow(DecryptedStringFlow(ResponseBytesFlow(GetResponseFlow(flowOf(params), path)), false), false)
}
