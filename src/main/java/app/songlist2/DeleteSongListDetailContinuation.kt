package app.songlist2

class DeleteSongListDetailContinuation(private val repository: YoutubeSongHelper) {
    var selroVexId: String? = null
    var songId: String? = null
    var default = false
    var songNames: MutableList<String>? = null
    var songIds: MutableList<String>? = null
   suspend operator fun invoke() {
        // The delete runs only when selroVexId, songId, songNames and songIds are all non-null.
        selroVexId?.let { id->
            songId?.let { songId->
                songNames?.let { names->
                    songIds?.let { songIds->
                        repository.delete(id, songId, default, names, songIds) } } } }
    }
}
