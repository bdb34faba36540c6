package app.network.service

import app.db.appDatabase
import app.network.ApiClient
import app.storage.PreferenceHelper
import com.melvozo.data.db.entities.HistorySearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword
import com.melvozo.hikararemotecontroller.network.beans.ListResult
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/**
 * The search repository: song search by keyword, hot keywords and recent searches, each a call
 * on ApiClient's service.
 */
class SearchServiceDelegate(private val service: ApiService = ApiClient.service) {
    /**
     * profileId goes to the server as userId; every argument is forwarded unchanged.
     */
    suspend fun searchAccompaniments(profileId: String, keyword: String, type: Int, page: Int, pageSize: Int): ListResult<SongInfo> =
        service.searchAccompaniments(profileId, keyword, type, page, pageSize)

    suspend fun getHotSearchKeywords(profileId: String): ListResult<HotSearchKeyword> =
        service.getHotSearchKeywords(profileId)

    suspend fun getRecentSearchRecords(profileId: String): ListResult<SongInfo> =
        service.getRecentSearchRecords(profileId)

    /** Keeps the keyword in the local recent searches; the server call's result is not read. */
    suspend fun saveSearchKeyword(profileId: String, keyword: String, page: Int): Result {
        // The local entry is written before the server call, so a keyword stays in the history
        // even when that call throws. The timestamp orders the newest first.
        requestCache.history.insert(HistorySearchKeyword(keyword, page, System.currentTimeMillis()))
        return service.saveSearchKeyword(profileId, keyword, page)
    }

    /**
     * Each delegate holds its own cache object, but they all read the one database.
     */
    val requestCache = RequestCache()

    /** The recent search keywords kept on the phone (Room's history_search_keyword). */
    class RequestCache {
        // The DAO is looked up again on every access instead of being held.
        val history get() = appDatabase(PreferenceHelper.getContext()).songListSource()

        /** The keywords, newest first. */
        fun observeHistory() = history.observeFavorites()

        suspend fun deleteHistory(keyword: String) = history.addFavorite(keyword)

        suspend fun clearHistory() = history.clearFavorites()
    }
}
