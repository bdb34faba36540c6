/*
 * Subclasses the song-table paging source and fixes its sourceId at 5.
 */
package com.melvozo.hikararemotecontroller.ui.songtable

import songtable.ui.SongTablePagingSource

class MeiHuaSongListViewModel : SongTablePagingSource() {
    override val sourceId: Int = 5
}
