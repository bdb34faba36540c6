package com.melvozo.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A keyword the user searched for, a row of `history_search_keyword`; timestamp orders the list.
 */
@Entity(tableName = "history_search_keyword")
data class HistorySearchKeyword(
    @PrimaryKey @JvmField val keyword: String,
    @JvmField val type: Int,
    @JvmField val timestamp: Long
)
