package app.songlist2

import app.network.ApiClient
import app.network.DecryptedStringFlow
import app.network.PostResponseFlow
import app.network.ResponseBytesFlow
import app.network.StringFlow
import app.youtube.YoutubeRemoteApi
import com.melvozo.hikararemotecontroller.network.beans.Result
import youtube.fetch.CopySongListDetailFlow
import youtube.fetch.DeleteSongListDetailFlow
import youtube.fetch.MoveSongListDetailFlow

/**
 * Each operation posts its parameters, then mirrors the change in local storage through the helper
 * only when the server reports success.
 */
class SongListDetailService(val service: YoutubeRemoteApi , val helper: YoutubeSongHelper) {
    suspend fun copySongListDetail(userId: String, songListId: String, isAll: Boolean,
                                   idList: List<String>, cancelIdList: List<String>,
                                   selectSongIdList: List<String>): Result {
        val params = mapOf<String,Any>("userId" to userId,
                "songListId" to songListId,
                "isAll" to if(isAll)1 else 0,
                "idList" to idList.joinToString(","),
                "cancelIdList" to cancelIdList.joinToString(","),
         "selectSongIdList" to selectSongIdList.joinToString(","))

        val resultFlow = StringFlow(DecryptedStringFlow(
                ResponseBytesFlow(PostResponseFlow(ApiClient.wrapWithDecorator(qe.j_2(params)), "CopyYoutubeSongListDetail")), true), true)

        // The response chain is built from the inside out: post, read bytes, decrypt, turn into a
        // string, then parse into a Result.
        val result: Result = e3.m_2.x(CopySongListDetailFlow(resultFlow))

        if (result.isSuccess) {
            // Skipped on failure so local data does not diverge from the server.
            helper.copySongs(userId, songListId, isAll, idList, cancelIdList, selectSongIdList)
        }

        return result
    }

    suspend fun deleteSongListDetail(userId: String, songListId: String, isAll:Boolean,
                                     idList: List<String>, cancelIdList: List<String>): Result {
        val params = mapOf<String, Any>("userId" to userId,
                "songListId" to songListId,
                "isAll" to if(isAll) 1 else 0,
                "idList" to idList.joinToString(),
                "cancelIdList" to cancelIdList.joinToString())

        val resultFlow = StringFlow(DecryptedStringFlow(
                ResponseBytesFlow(PostResponseFlow( ApiClient.wrapWithDecorator(qe.j_2(params)), "DelYoutubeSongListDetail")), true), true)

        val result: Result = e3.m_2.x(DeleteSongListDetailFlow(resultFlow))

        if (result.isSuccess) {
            helper.deleteSongs(userId, songListId, isAll, idList, cancelIdList)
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
                DecryptedStringFlow(ResponseBytesFlow(PostResponseFlow( ApiClient.wrapWithDecorator(qe.j_2(params)), "MoveYoutubeSongListDetail")), true), true)

        val result: Result = e3.m_2.x(MoveSongListDetailFlow(resultFlow))

        // A failed move leaves local songs untouched; the caller gets the failed Result.
        if (result.isSuccess) {
            helper.moveSongs(userId, songListId, isAll, idList, cancelIdList, selectSongIdList)
        }

        return result
    }
}
