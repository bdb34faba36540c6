package n9

/** The names the song-book and song-list screens use for the n9 items. */
typealias YoutubeSelroVexItem2 = YoutubeSelroVexItem
/**
 * These are aliases only, so each name and its n9 type are interchangeable.
 */
typealias YoutubeSongItem2 = YoutubeSongItem
