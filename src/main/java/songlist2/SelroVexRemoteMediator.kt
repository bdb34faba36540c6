package songlist2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.core.ApiException
import app.favorite.data.FavoriteSource
import app.youtube.YoutubeRemoteApi
import com.melvozo.data.db.entities.YoutubeSelroVex
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo

/**
 * Keeps the user's song books in Room: a refresh fetches them all from the server, replaces the
 * user's rows in one transaction and hands the info (limits, texts) to [onInfo]. The server sends
 * the whole list at once, so there is never a page to append.
 */
@OptIn(ExperimentalPagingApi::class)
class SelroVexRemoteMediator(
    private val userId: String,
    private val api: YoutubeRemoteApi,
    private val dao: FavoriteSource,
    private val onInfo: (YoutubeSelroVexInfo) -> Unit,
) : RemoteMediator<Int, YoutubeSelroVex>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, YoutubeSelroVex>): MediatorResult {
        // Prepend and append have nothing to fetch, since the server sends the whole list; ending
        // pagination stops Paging from asking again.
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            val info = api.getSelroVexInfo(userId)
            // A failed reply is thrown so that the catch turns it into MediatorResult.Error,
            // leaving the stored rows untouched.
            if (!info.isSuccess) throw ApiException(info.code, info.message)
            val books = info.list.map { YoutubeSelroVex(it.id, userId, it.image, it.name, it.count, it.status) }
            // The read and the replacement run inside one dao.sync block, so readers see either
            // the old or the new set of books.
            dao.sync {
                dao.fetchFavorites(userId)
                dao.replaceAll(ArrayList(books))
            }
            // Called only after the rows are stored; any failure before this point leaves onInfo
            // uncalled.
            onInfo(info)
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
