/*
 * Saves a fetched list for one selroVexId. Each item of info.list becomes a database entity whose
 * user_id is that id, and the whole batch goes to replaceAll. The inputs are fixed at
 * construction, so each instance describes one import.
 */
package app.songlist2

import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import com.melvozo.data.db.entities.YoutubeSelroVex as SongBookEntity

class SelroVexImportContinuation(
    private val repository: YoutubeSelroVexRepository,
    private val selroVexId: String,
    private val info: YoutubeSelroVexInfo
) {
    /**
     * Stores the items of info under selroVexId.
     */
   suspend operator fun invoke() {
        repository.dao.fetchFavorites(selroVexId)

        val ids = info.list.map {
            SongBookEntity(
                id = it.id,
                user_id = selroVexId,
                image = it.image,
                name = it.name,
                count = it.count,
                status = it.status
            )
        }
        // Passes replaceAll a new ArrayList built from the mapped entities.
        repository.dao.replaceAll(ArrayList(ids))
    }
}
