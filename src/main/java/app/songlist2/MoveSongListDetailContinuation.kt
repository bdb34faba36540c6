/*
 * Holds the arguments of a move as mutable properties and, on invoke, forwards them to
 * YoutubeSongHelper.move, with selectedId as the source list. Nothing happens unless every id and
 * list has been set.
 */
package app.songlist2

class MoveSongListDetailContinuation(private val repository: YoutubeSongHelper) {
    var selroVexId: String? = null
    var selectedId: String? = null
    var default = false
    var songNames: MutableList<String>? = null
    var songIds: MutableList<String>? = null
    var ids: MutableList<String>? = null

   suspend operator fun invoke() {
        selroVexId?.let { id->
            selectedId?.let { songId->
                songNames?.let { names->
                    songIds?.let { songIds->
                        ids?.let { ids->
                            repository.move(id, songId, default, names, songIds, ids)
                        } } } } }
    }
}
