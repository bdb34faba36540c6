package app.songlist2

/**
 * Reads a cached song for the given key; the key may be null.
 */
class SelroVexLookup(
    private val repository: YoutubeSelroVexRepository,
    private val songListKey: String?
) : () -> Any? {

    override fun invoke(): Any? {
        return repository.dao.getCachedSong(songListKey)
    }
}
