/*
 * Holds the arguments of a copy as mutable properties and, on invoke, passes them to
 * YoutubeSongHelper.copy. The properties must be set first, because the call is silently skipped
 * if any id or list is still null.
 */
package app.songlist2

class CopySongListDetailContinuation(private val repository: YoutubeSongHelper) {
    var selroVexId: String? = null
    var songId: String? = null
    var default = false
    var songNames: MutableList<String>? = null
    var songIds: MutableList<String>? = null
    var ids: MutableList<String>? = null
   suspend operator fun invoke() {
        selroVexId?.let { id->
            songId?.let { songId->
                songNames?.let { names->
                    songIds?.let { songIds->
                        ids?.let { ids->
                            repository.copy(id, songId, default, names, songIds, ids)
                        } } } } }
    }
}
