package app.songlist2

import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import entities.SongBookEntity

class SelroVexImportContinuation(
    private val repository: YoutubeSelroVexRepository,
    private val selroVexId: String,
    private val info: YoutubeSelroVexInfo
) {
    /**
     * Stores the items of info under selroVexId.
     */
   suspend operator fun invoke() {
        // The returned list is discarded; only the call itself happens before the stored items are
        // replaced.
        repository.dataSource.getYoutubeSongList(selroVexId)

        val ids = info.list.map {
            SongBookEntity(
                id = it.id,
                selroVexId = selroVexId,
                thumbnail = it.image,
                title = it.name,
                count = it.count,
                status = it.status
            )
        }
        // All entities built from info.list are written in one replaceAll call, so an empty list
        // passes an empty collection.
        repository.dataSource.replaceAll(ids)
    }
}
