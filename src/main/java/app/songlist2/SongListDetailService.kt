/*
 * Sends copy, delete and move requests for a song list's details to the server, and mirrors each
 * change locally through the helper once the server reports success. Each of the three operations
 * builds a parameter map and wraps it in a chain of flows: the decorated map is posted under an
 * operation name, the response bytes are decrypted and turned into a string, and an
 * operation-specific flow parses the single Result. The paging call is passed straight through to
 * the remote API.
 */
package app.songlist2

import app.network.ApiClient
import app.network.DecryptedStringFlow
import app.network.PostResponseFlow
import app.network.ResponseBytesFlow
import app.network.StringFlow
import app.youtube.YoutubeRemoteApi
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import youtube.fetch.CopySongListDetailFlow
import youtube.fetch.DeleteSongListDetailFlow
import youtube.fetch.MoveSongListDetailFlow

class SongListDetailService(val service: YoutubeRemoteApi , val helper: YoutubeSongHelper) {
    suspend fun copySongListDetail(userId: String, songListId: String, isAll: Boolean,
                                   idList: List<String>, cancelIdList: List<String>,
                                   selectSongIdList: List<String>): Result {
        // isAll is sent as 1 or 0, and each list is joined with commas, so ["a","b"] becomes "a,b"
        // and an empty list becomes an empty value.
        val params = mapOf<String,Any>("userId" to userId,
                "songListId" to songListId,
                "isAll" to if(isAll)1 else 0,
                "idList" to idList.joinToString(","),
                "cancelIdList" to cancelIdList.joinToString(","),
         "selectSongIdList" to selectSongIdList.joinToString(","))

        // Read this chain from the inside out: the decorated params feed the POST, its bytes are
        // decrypted, and the text is parsed by the flow below.
        val resultFlow = StringFlow(DecryptedStringFlow(
                ResponseBytesFlow(PostResponseFlow(ApiClient.wrapWithDecorator(flowOf(params)), "CopyYoutubeSongListDetail")), true), true)

        // single() throws if the flow completes without a value or emits more than one, so a
        // malformed response surfaces as an exception, not as a failed Result.
        val result: Result = CopySongListDetailFlow(resultFlow).single()

        // The local copy changes only after the server succeeds, so a failed request leaves local
        // state untouched; toMutableList hands the helper new lists, not the caller's.
        if (result.isSuccess) {
            helper.copy(userId, songListId, isAll, idList.toMutableList(), cancelIdList.toMutableList(), selectSongIdList.toMutableList())
        }

        return result
    }

    suspend fun deleteSongListDetail(userId: String, songListId: String, isAll:Boolean,
                                     idList: List<String>, cancelIdList: List<String>): Result {
        val params = mapOf<String, Any>("userId" to userId,
                "songListId" to songListId,
                "isAll" to if(isAll) 1 else 0,
                "idList" to idList.joinToString(","),
                "cancelIdList" to cancelIdList.joinToString(","))

        val resultFlow = StringFlow(DecryptedStringFlow(
                ResponseBytesFlow(PostResponseFlow( ApiClient.wrapWithDecorator(flowOf(params)), "DelYoutubeSongListDetail")), true), true)

        // Same single-value rule as the copy operation.
        val result: Result = DeleteSongListDetailFlow(resultFlow).single()

        // As with copy, the local delete runs only on server success.
        if (result.isSuccess) {
            helper.delete(userId, songListId, isAll, idList.toMutableList(), cancelIdList.toMutableList())
        }

        return result
    }

    suspend fun moveSongListDetail(userId: String, songListId: String, isAll: Boolean, idList: List<String>,
                                   cancelIdList: List<String>, selectSongIdList: List<String>): Result {
        val params = mapOf<String, Any>("userId" to userId,
                "songListId" to songListId,
                "isAll" to if(isAll)1 else 0,
                "idList" to idList.joinToString(","),
                "cancelIdList" to cancelIdList.joinToString(","),
                "selectSongIdList" to selectSongIdList.joinToString(","))

        val resultFlow = StringFlow(
                DecryptedStringFlow(ResponseBytesFlow(PostResponseFlow( ApiClient.wrapWithDecorator(flowOf(params)), "MoveYoutubeSongListDetail")), true), true)

        val result: Result = MoveSongListDetailFlow(resultFlow).single()

        if (result.isSuccess) {
            // As with copy, the local move runs only on server success, with new mutable copies of
            // the lists.
            helper.move(userId, songListId, isAll, idList.toMutableList(), cancelIdList.toMutableList(), selectSongIdList.toMutableList())
        }

        return result
    }

    /** One page of the song book's songs; [lastKey] is "0" for the first page. */
    suspend fun getSongList(songListId: String, lastKey: String) = service.getSongList(songListId, lastKey)
}
