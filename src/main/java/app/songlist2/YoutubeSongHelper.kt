/*
 * Keeps the count field of favorite records consistent after songs are deleted, copied, moved or
 * imported. Each method finds records through searchFavorites by list id and song id, builds an
 * adjusted copy and writes it back with update. Records that are not found are skipped.
 */
package app.songlist2

import app.favorite.data.FavoriteSource

class YoutubeSongHelper(private val  dataSource: FavoriteSource) {
    suspend fun delete(selroVexId: String, songId: String, default: Boolean, songNames: MutableList<String>, songIds: MutableList<String>) {
        val deletedSong = dataSource.searchFavorites(selroVexId, songId) ?: return
        // In default mode the count is reset to the number of songIds. Otherwise it drops by the
        // number of names, so a count of 10 with 3 names leaves 7.
        if(default){
            dataSource.update(deletedSong.copy(count = songIds.size))
        }else{
            dataSource.update(deletedSong.copy(count = deletedSong.count - songNames.size))
        }
    }

    suspend fun copy(
        selroVexId: String,
        songId: String,
        default: Boolean,
        songNames: MutableList<String>,
        songIds: MutableList<String>,
        ids: MutableList<String>
    ) {
        // Updates nothing if the source record is missing. Targets that are not found are skipped
        // one by one.
        val copiedFavorite = dataSource.searchFavorites(selroVexId, songId) ?: return
        ids.forEach {selectedId->
            val selectedFavorite = dataSource.searchFavorites(selroVexId, selectedId) ?: return@forEach
            // In default mode a target gains the source count minus songIds.size, for example 4 +
            // 10 - 6 = 8. Otherwise it gains songNames.size.
            if(default){
                dataSource.update(selectedFavorite.copy(count = selectedFavorite.count + copiedFavorite.count - songIds.size))
            }else{
                dataSource.update(selectedFavorite.copy(count = selectedFavorite.count + songNames.size))
            }
        }
    }

    suspend fun move(
        selroVexId: String,
        selectedId: String,
        default: Boolean,
        songNames: MutableList<String>,
        songIds: MutableList<String>,
        ids: MutableList<String>
    ) {
        // Runs copy first because it reads the source count, which delete then changes.
        copy(selroVexId, selectedId, default, songNames, songIds, ids)
        delete(selroVexId, selectedId, default, songNames, songIds)
    }

    suspend fun `import`(selroVexId: String, songIds: List<String>){
        // Raises each found record's count by one.
        songIds.forEach {id->
            val selectedFavorite = dataSource.searchFavorites(selroVexId, id) ?: return@forEach
            dataSource.update(selectedFavorite.copy(count = selectedFavorite.count + 1))
        }
    }
}
