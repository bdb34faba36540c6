package app.model

/**
 * One entry of a [SongListHolder].
 */
class ListEntry
