/*
 * Declares the backend's HTTP endpoints for Retrofit. Each annotation names a path resolved
 * against the client's base URL, and each parameter becomes a query parameter under the given
 * name, in declaration order. The suspend functions return the decoded body directly, so a failed
 * request surfaces as an exception at the call site rather than as a Response value.
 */
package app.network.service

import com.melvozo.hikararemotecontroller.network.beans.Category
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.ListResult
import com.melvozo.hikararemotecontroller.network.beans.LyricInfo
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfoDetail
import com.melvozo.hikararemotecontroller.network.beans.UserAccountStatus
import com.melvozo.hikararemotecontroller.network.beans.YoutubeShareCountResult
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongItem
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The suspend calls on ApiClient's Retrofit: the account status, the song catalogue, favourites,
 * play records, YouTube shares and search. Every call is a GET with query parameters.
 */
interface ApiService {
    /**
     * The Kotlin name differs from the path; callers use getProfile to read the account status for
     * one user id.
     */
    @GET("getUserAccountStatus")
    suspend fun getProfile(@Query("userId") userId: String): UserAccountStatus

    /**
     * Unlike the page-based list calls, this one pages with index and offset together with
     * pageSize.
     */
    @GET("getAccompanimentList")
    suspend fun getAccompanimentList(@Query("sourceId") sourceId: Int, @Query("pageSize") pageSize: Int, @Query("index") index: Int, @Query("offset") offset: Int): ListResult<SongInfoDetail>

    /**
     * Takes no parameters, so the request carries no query string.
     */
    @GET("getAccompanimentTypeList")
    suspend fun getAccompanimentTypeList(): ListResult<Category>

    @GET("getSongListByTag")
    suspend fun getSongListByTag(@Query("categoryId") categoryId: Int, @Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<SongInfoDetail>

    @GET("getAccompanimentBySinger")
    suspend fun getAccompanimentBySinger(@Query("singer") singer: String, @Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<SongInfoDetail>

    /**
     * This and getSingerList take the same parameters and both answer a list of strings rather
     * than song records.
     */
    @GET("getHotSingerList")
    suspend fun getHotSingerList(@Query("singerType") singerType: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<String>

    @GET("getSingerList")
    suspend fun getSingerList(@Query("singerType") singerType: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<String>

    @GET("getLyricsInfo")
    suspend fun getLyricsInfo(@Query("songId") songId: String): LyricInfo

    @GET("getRcPlayRecordList")
    suspend fun getRcPlayRecordList(@Query("userId") userId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<SongInfoDetail>

    /**
     * Records a play by user, room and song id; the answer is a plain Result with no list.
     */
    @GET("addRcPlayRecord")
    suspend fun addRcPlayRecord(@Query("userId") userId: String, @Query("roomId") roomId: String, @Query("songId") songId: String): Result

    @GET("addUserFavoriteSong")
    suspend fun addUserFavoriteSong(@Query("userId") userId: String, @Query("songId") songId: String): Result

    /**
     * SongServiceDelegate routes both single removal and clear-all through this one endpoint, told
     * apart only by type and song id.
     */
    @GET("deleteUserFavoriteSong")
    suspend fun deleteUserFavoriteSong(@Query("userId") userId: String, @Query("songId") songId: String, @Query("type") type: Int): Result

    @GET("removeYoutubeShare")
    suspend fun removeYoutubeShare(@Query("userId") userId: String, @Query("songId") songId: String): Result

    /**
     * Answers its own result type rather than Result or ListResult.
     */
    @GET("getNewYoutubeShareCount")
    suspend fun getNewYoutubeShareCount(@Query("userId") userId: String, @Query("type") type: Int): YoutubeShareCountResult

    @GET("getSongTableDigest")
    suspend fun getSongTableDigest(@Query("userId") userId: String): Result

    @GET("getUserFavoriteSongList")
    suspend fun getUserFavoriteSongList(@Query("userId") userId: String): ListResult<SongInfoDetail>

    @GET("getYoutubeShareList")
    suspend fun getYoutubeShareList(@Query("userId") userId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<YoutubeSongItem>

    /**
     * The only call that pairs a keyword with a type, besides the user id and paging.
     */
    @GET("searchAccompaniments")
    suspend fun searchAccompaniments(@Query("userId") userId: String, @Query("keyword") keyword: String, @Query("type") type: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ListResult<SongInfoDetail>

    @GET("getHotSearchKeywords")
    suspend fun getHotSearchKeywords(@Query("userId") userId: String): ListResult<HotSearchKeyword>

    @GET("getRecentSearchRecords")
    suspend fun getRecentSearchRecords(@Query("userId") userId: String): ListResult<SongInfoDetail>

    /**
     * Sends the keyword with the page it was searched on; SearchServiceDelegate writes it to local
     * history before making this call.
     */
    @GET("saveSearchKeyword")
    suspend fun saveSearchKeyword(@Query("userId") userId: String, @Query("keyword") keyword: String, @Query("page") page: Int): Result
}
