/*
 * Forwards song-related calls to an ApiService, by default ApiClient.service, so another service
 * can be passed in for the same calls. Each method passes its arguments straight through in the
 * same order and returns the service's result; user-based calls take the user id under the name
 * profileId. No method caches, retries or catches, so exceptions from the service reach the
 * caller.
 */
package app.network.service

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.Category
import com.melvozo.hikararemotecontroller.network.beans.ListResult
import com.melvozo.hikararemotecontroller.network.beans.LyricInfo
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongItem

/**
 * The song repository: the catalogue, lyrics, play records, favourites and YouTube shares, each a
 * call on ApiClient's service.
 */
class SongServiceDelegate(private val service: ApiService = ApiClient.service) {
    /**
     * Arguments reach the service in the order sourceId, pageSize, index, offset, matching its
     * declaration.
     */
    suspend fun getAccompanimentList(sourceId: Int, pageSize: Int, index: Int, offset: Int): ListResult<SongInfo> =
        service.getAccompanimentList(sourceId, pageSize, index, offset)

    suspend fun getAccompanimentTypeList(): ListResult<Category> = service.getAccompanimentTypeList()

    suspend fun getSongListByTag(categoryId: Int, type: Int, page: Int, pageSize: Int): ListResult<SongInfo> =
        service.getSongListByTag(categoryId, type, page, pageSize)

    suspend fun getAccompanimentBySinger(singer: String, type: Int, page: Int, pageSize: Int): ListResult<SongInfo> =
        service.getAccompanimentBySinger(singer, type, page, pageSize)

    suspend fun getHotSingerList(singerType: Int, page: Int, pageSize: Int): ListResult<String> =
        service.getHotSingerList(singerType, page, pageSize)

    suspend fun getSingerList(singerType: Int, page: Int, pageSize: Int): ListResult<String> =
        service.getSingerList(singerType, page, pageSize)

    suspend fun getLyricsInfo(songId: String): LyricInfo = service.getLyricsInfo(songId)

    /**
     * profileId is sent as the service's userId query parameter.
     */
    suspend fun getRcPlayRecordList(profileId: String, page: Int, pageSize: Int): ListResult<SongInfo> =
        service.getRcPlayRecordList(profileId, page, pageSize)

    suspend fun addRcPlayRecord(profileId: String, roomId: String, songId: String): Result =
        service.addRcPlayRecord(profileId, roomId, songId)

    /**
     * The counterpart of deleteUserFavoriteSong with type 1 for the same song id.
     */
    suspend fun addUserFavoriteSong(profileId: String, songId: String): Result =
        service.addUserFavoriteSong(profileId, songId)

    /** Type 1 removes one song; type 2 (with an empty song id) removes them all. */
    suspend fun deleteUserFavoriteSong(profileId: String, songId: String, type: Int): Result =
        service.deleteUserFavoriteSong(profileId, songId, type)

    /**
     * Adds nothing of its own: it calls deleteUserFavoriteSong, so the caller still chooses the
     * type and song id, for example type 2 with an empty song id to clear all.
     */
    suspend fun removeAllFavorites(profileId: String, songId: String, type: Int): Result =
        deleteUserFavoriteSong(profileId, songId, type)

    suspend fun removeYoutubeShare(profileId: String, songId: String): Result =
        service.removeYoutubeShare(profileId, songId)

    /**
     * The type is passed through unchanged; the result is the service's share-count type, not a
     * Result.
     */
    suspend fun getNewYoutubeShareCount(profileId: String, type: Int): YoutubeShareCountResult =
        service.getNewYoutubeShareCount(profileId, type)

    suspend fun getSongTableDigest(profileId: String): Result = service.getSongTableDigest(profileId)

    suspend fun getUserFavoriteSongList(profileId: String): ListResult<SongInfo> =
        service.getUserFavoriteSongList(profileId)

    suspend fun getYoutubeShareList(profileId: String, page: Int, pageSize: Int): ListResult<YoutubeSongItem> =
        service.getYoutubeShareList(profileId, page, pageSize)
}
