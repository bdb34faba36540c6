/*
 * Draws one lazy-list row for the entry at index. songListItem shows the entry with animated
 * placement, and its trailing Row shows either a status label or action buttons that pass the
 * entry to the callbacks. A pagingIndicator follows every row.
 */
package app.oblafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.songlist.actionButton
import app.songlist.pagingIndicator
import app.songlist.songListItem
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import ui.systembar.animateItemPlacement

class OblaFenItem(
    private val items: List<OblaFenInfo>,
    private val orderCount: Int,
    private val onActionOne: (OblaFenInfo) -> Unit,
    private val changedMask: Int,
    private val onActionTwo: (OblaFenInfo) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException when index is outside items, so callers must pass
        // positions from this same list.
        val songInfo = items[index]
        songListItem(
            songInfo,
            scope.animateItemPlacement(),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                var statusText: String? = null
                // Only status 1 and 2 map to a label; any other status leaves statusText null and
                // falls through to the buttons.
                when(songInfo.status) {
                    1 -> statusText = stringResource(R.string.song_list_07)
                    2 -> statusText = stringResource(R.string.song_list_08)
                }
                if (statusText != null) {
                    Text(statusText)
                } else {
                    // Only songs after the current order position get the first action.
                    if (index > orderCount) {
                        // The test is strict: with orderCount 3, index 4 gets this button and
                        // index 3 does not.
                        actionButton(
                            stringResource(R.string.song_list_05),
                            onClick = { onActionOne(songInfo) },
                        )
                    }
                    // Shown on every row without a status label, whatever the index.
                    actionButton(
                        stringResource(R.string.song_list_06),
                        onClick = { onActionTwo(songInfo) },
                    )
                }
            }
        }
        pagingIndicator()
    }
}
