package app.songlist2

import com.melvozo.data.db.entities.YoutubeSelroVex
import n9.YoutubeSelroVexItem

/**
 * Shared stateless mapper from a stored song book to a YoutubeSelroVexItem, reused for every
 * element.
 */
object SelroVexMapperReference : suspend (YoutubeSelroVex) -> YoutubeSelroVexItem {

    override suspend fun invoke(selroVex: YoutubeSelroVex): YoutubeSelroVexItem {
        return YoutubeSelroVexItem(selroVex)
    }
}
