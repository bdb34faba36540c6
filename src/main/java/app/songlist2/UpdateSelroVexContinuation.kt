/*
 * On invoke, forwards songId, title and url to updateSongList, and does nothing unless all three
 * are non-null.
 */
package app.songlist2

class UpdateSelroVexContinuation(private val repository: YoutubeSelroVexRepository) {
    var songId: String? = null
    var title: String? = null
    var url: String? = null
   suspend operator fun invoke() {
        songId?.let{
                id-> title?.let { songTitle -> url?.let{ url -> repository.updateSongList(id, songTitle, url) } }
        }
    }
}
