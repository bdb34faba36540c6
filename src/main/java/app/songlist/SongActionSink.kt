package app.songlist

/** Receives the song a row reports as selected. */
interface SongActionSink<T> {
    fun onItemSelected(item: T)
}
