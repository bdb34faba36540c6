/*
 * Paging view model base: each page load asks the song repository for an accompaniment list, using
 * the sourceId each subclass supplies.
 */
package songtable.ui

import app.paging.Page
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.songlist.SongInfoViewModelBase

suspend fun SongTablePagingSource.loadData(
    index: Int,
    offset: Int,
): Page<SongInfo> {
    val result =
        launchAndAwait {
            getSongRepository().getAccompanimentList(
                sourceId,
                pageSize,
                index,
                offset,
            )
        }
    return Page(
        offset = index,
        list = result.list,
        hasMore = result.hasMore,
    )
}

abstract class SongTablePagingSource : SongInfoViewModelBase() {
    abstract val sourceId: Int
    /**
     * Every request asks the repository for two items per page.
     */
    val pageSize: Int = 2

    /**
     * loadPage delegates to the loadData extension, so all subclasses share one fetch path.
     */
    override suspend fun loadPage(index: Int, offset: Int): Page<SongInfo> = loadData(index, offset)
}
