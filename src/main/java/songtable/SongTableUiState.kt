package songtable

import songtable.ui.SongTableViewState

/** The song-table state under the name the view model uses; Initial is its EMPTY state. */
typealias SongTableUiState = SongTableViewState
