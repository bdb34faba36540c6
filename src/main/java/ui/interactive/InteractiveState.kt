/*
 * Holds the items currently shown; changes to the snapshot list recompose GiftGrid.
 */
package ui.interactive

import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractiveState {
    val items = SnapshotStateList<InteractiveItemWrapper>()
}
