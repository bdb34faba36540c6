/*
 * Coordinates the user's song books between the remote service and the local FavoriteSource store.
 * Each write sends a parameter map through a request, bytes, decrypt and string flow chain that
 * ends in a typed parser, and takes its single value. It mirrors the change locally only on
 * success. Imports may also fetch song book info, sync it into the store and pass group ids to the
 * helper.
 */
package app.songlist2

import app.core.ApiException
import app.favorite.data.FavoriteSource
import app.network.ApiClient
import app.network.DecryptedStringFlow
import app.network.GetResponseFlow
import app.network.PostResponseFlow
import app.network.ResponseBytesFlow
import app.network.StringFlow
import app.qrscan.AppSettings
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import com.melvozo.data.db.entities.YoutubeSelroVex
import n9.YoutubeSelroVexItem
import kotlinx.coroutines.flow.flowOf
import app.youtube.YoutubeRemoteApi
import kotlinx.coroutines.flow.single
import youtube.fetch.AddSongGroupFlow
import youtube.fetch.DelSongListFlow
import youtube.fetch.GetSongInfoFlow
import youtube.fetch.UpdateSelroVexFlow

class YoutubeSelroVexRepository(
    val api: YoutubeRemoteApi,
    val dao: FavoriteSource,
    val helper: YoutubeSongHelper
) {

    /**
     * Returns the server's import result. It throws ApiException when song book info is needed and
     * the request fails, and single() throws if the chain yields anything other than exactly one
     * value.
     */
    suspend fun importSelroVex(userId: String, url: String, songGroupIdList: List<String>): Result {
        // Group ids are sent as one comma-separated value, so ["a", "b"] becomes "a,b".
        val params = mapOf("userId" to userId, "url" to url, "songGroupIdList" to songGroupIdList.joinToString(","))
        val flow1 = GetResponseFlow(flowOf(params), "getYouTubeSongInfoNewVersion2")
        val flow2 = ResponseBytesFlow(flow1)
        // This GET chain runs without extra processing, unlike the POST chains below.
        val flow3 = DecryptedStringFlow(flow2, needsProcessing = false)
        val flow4 = StringFlow(flow3, needsProcessing = false)
        val resp = GetSongInfoFlow(flow4).single()
        // Copies code and message into a MelteDexResult, which every non-throwing path returns.
        val selroVexInfoResult = MelteDexResult(resp.message).also {
            it.code = resp.code
            it.message = resp.message
        }
        if (!selroVexInfoResult.isSuccess) {
            return selroVexInfoResult
        } else {
            // without explicit groups, fall back to the default song book (cached or fetched)
            val toImport: List<String> = songGroupIdList.ifEmpty {
                // A return inside this ifEmpty lambda exits importSelroVex itself, because ifEmpty
                // is inline.
                val song2 = getDefaultSelroVex(userId)?.id
                if (song2 != null) {
                    listOf(song2)
                } else {
                    // With no stored default, song book info is fetched from the server.
                    val selroVexInfo = api.getSelroVexInfo(userId)

                    if (!selroVexInfo.isSuccess) {
                        throw ApiException(selroVexInfo.code, selroVexInfo.message)
                    } else {
                        val teachUrl = selroVexInfo.teachUrl
                        AppSettings.youtubeTeachUrl = teachUrl
                        // Writes the fetched info into the store inside dao.sync before the list
                        // is checked.
                        dao.sync { SelroVexImportContinuation(this, userId, selroVexInfo)() }
                        // If an active song book exists, an empty list goes to helper.import.
                        // Otherwise the import result is returned without calling the helper.
                        val s = selroVexInfo.list.find { it.isStatusActive }
                        if (s != null) {
                            // The synced count already holds the song the server imported.
                            emptyList()
                        } else {
                            return selroVexInfoResult
                        }
                    }
                }
            }
            // Receives the caller's ids, the single default id, or an empty list after a sync.
            helper.import(userId, toImport)
        }
        return selroVexInfoResult
    }

    /** The user's song books as stored in Room, kept up to date. */
    fun selroVexList(userId: String) = SelroVexListFlow(dao.observeSong(userId))

    /**
     * Reads through dao.removeFavorite and wraps a non-null entity. Null means no default.
     */
    suspend fun getDefaultSelroVex(userId: String): YoutubeSelroVexItem? = dao.removeFavorite(userId)?.let { YoutubeSelroVexItem(it) }

    suspend fun addSongGroup(userId: String, songListName: String): Result {
        val params = mapOf("userId" to userId, "songListName" to songListName)
        // POST chains wrap the params with ApiClient.wrapWithDecorator and enable processing in
        // both the decrypt and string steps.
        val flow1 = PostResponseFlow(ApiClient.wrapWithDecorator(flowOf(params)), "AddYoutubeSongGroup")
        val flow2 = ResponseBytesFlow(flow1)
        val flow3 = DecryptedStringFlow(flow2, needsProcessing = true)
        val flow4 = StringFlow(flow3, needsProcessing = true)
        val resp = AddSongGroupFlow(flow4).single()
        if (resp.isSuccess) {
            // The local row combines the server-assigned id, image, count and status with the name
            // given here.
            val entity = YoutubeSelroVex(resp.id, userId, resp.image, songListName, resp.count, resp.status)
            dao.insert(entity)
        }
        return resp
    }

    suspend fun updateSongList(userId: String, songListId: String, songListName: String): Result {
        val params = mapOf("userId" to userId, "songListId" to songListId, "songListName" to songListName)
        val flow1 = PostResponseFlow(ApiClient.wrapWithDecorator(flowOf(params)), "UpdateYoutubeSongList")
        val flow2 = ResponseBytesFlow(flow1)
        val flow3 = DecryptedStringFlow(flow2, needsProcessing = true)
        val flow4 = StringFlow(flow3, needsProcessing = true)
        val resp = UpdateSelroVexFlow(flow4).single()
        // Only a successful reply touches the store. A failure returns the reply unchanged.
        if (resp.isSuccess) {
            dao.addToFavorites(userId, songListId, songListName)
        }
        return resp
    }

    suspend fun deleteSongList(userId: String, songListId: String): Result {
        val params = mapOf("userId" to userId, "songListId" to songListId)
        val flow1 = PostResponseFlow(ApiClient.wrapWithDecorator(flowOf(params)), "DelYoutubeSongList")
        val flow2 = ResponseBytesFlow(flow1)
        val flow3 = DecryptedStringFlow(flow2, needsProcessing = true)
        val flow4 = StringFlow(flow3, needsProcessing = true)
        val resp = DelSongListFlow(flow4).single()
        // The store is changed through dao.updateTitle only when the server reports success.
        if (resp.isSuccess) {
            dao.updateTitle(userId, songListId)
        }
        return resp
    }
}
