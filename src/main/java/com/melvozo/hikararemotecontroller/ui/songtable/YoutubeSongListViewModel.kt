/*
 * Subclasses the song-table paging source and fixes its sourceId at 6.
 */
package com.melvozo.hikararemotecontroller.ui.songtable

import songtable.ui.SongTablePagingSource

class YoutubeSongListViewModel : SongTablePagingSource() {

    override val sourceId: Int = 6
}
