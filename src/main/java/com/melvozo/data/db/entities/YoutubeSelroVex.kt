package com.melvozo.data.db.entities

import androidx.room.Entity

/**
 * A YouTube song book of one user, a row of `youtube_song_book`: (id, user_id) is its key, count
 * the number of songs in it and status 1 the book songs are imported into.
 */
@Entity(tableName = "youtube_song_book", primaryKeys = ["id", "user_id"])
data class YoutubeSelroVex(
    @JvmField val id: String,
    @JvmField val user_id: String,
    @JvmField val image: String,
    @JvmField val name: String,
    @JvmField val count: Int,
    @JvmField val status: Int
)
