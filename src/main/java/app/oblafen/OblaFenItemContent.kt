package app.oblafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo

/** The queue's item key and content type, under the names the list calls them by. */
typealias OblaFenKey = SongItemKey
/**
 * Both aliases add no new type: a key or content type made under either name is the row's own
 * type.
 */
typealias OblaFenContentType = SongItemContentType

/**
 * One row of the queue, called by the name and arguments the list uses: the row class takes the
 * current position as its order count, the click as its first action and the long click as its
 * second.
 */
@Composable
fun LazyItemScope.OblaFenItemContent(
    index: Int,
    startIndex: Int,
    oblaFenList: List<OblaFenInfo>,
    onClick: (OblaFenInfo) -> Unit,
    onLongClick: (OblaFenInfo) -> Unit,
) = OblaFenItem(oblaFenList, startIndex, onClick, 0, onLongClick)(this, index)
