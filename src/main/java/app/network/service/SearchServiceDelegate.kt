package app.network.service

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.ListResult
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/**
 * The search repository: song search by keyword, hot keywords and recent searches, each a call
 * on ApiClient's service.
 */
class SearchServiceDelegate(private val service: ApiService = ApiClient.service) {
    suspend fun searchAccompaniments(profileId: String, keyword: String, type: Int, page: Int, pageSize: Int): ListResult<SongInfo> =
        service.searchAccompaniments(profileId, keyword, type, page, pageSize)

    suspend fun getHotSearchKeywords(profileId: String): ListResult<HotSearchKeyword> =
        service.getHotSearchKeywords(profileId)

    suspend fun getRecentSearchRecords(profileId: String): ListResult<SongInfo> =
        service.getRecentSearchRecords(profileId)

    suspend fun saveSearchKeyword(profileId: String, keyword: String, page: Int): Result =
        service.saveSearchKeyword(profileId, keyword, page)
}
