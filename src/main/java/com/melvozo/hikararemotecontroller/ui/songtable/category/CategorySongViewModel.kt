/*
 * Loads songs for one category, whose id is read once from the saved state under "tag". Each page
 * comes from songRepository.getSongListByTag and is wrapped as a Page keyed by the key that was
 * requested.
 */
package com.melvozo.hikararemotecontroller.ui.songtable.category

import androidx.lifecycle.SavedStateHandle
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import app.paging.Page
import app.songlist.SongInfoViewModelBase

class CategorySongViewModel(savedStateHandle: SavedStateHandle) : SongInfoViewModelBase() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Throws if the "tag" entry is missing; any Number is accepted and truncated to Int.
     */
    private val categoryId = savedStateHandle.get<Number>("tag")!!.toInt()
    override suspend fun loadPage(
        currentKey: Int,
        loadSize: Int
    ): Page<SongInfo> {
        // Key 0 maps to defaultValue, which is also 0, so every key passes through unchanged; for
        // example, 3 stays 3.
        var key = when (currentKey) {
            0 -> defaultValue
            else -> currentKey
        }
        val result =
            launchAndAwait { songRepository.getSongListByTag(categoryId, 2, key, loadSize) }

        return Page(key, result.list, result.hasMore)
    }
}
