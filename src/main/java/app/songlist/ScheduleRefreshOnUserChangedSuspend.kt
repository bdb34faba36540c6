/*
 * Reloads the song list each time the profile store reports a different non-null user id,
 * suspending until its coroutine is cancelled.
 */
package app.songlist

import androidx.lifecycle.asFlow
import app.core.ProfileStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

suspend fun SongListBaseViewModel<*>.scheduleRefreshOnUserChangedSuspend() {
    // The first non-null id refreshes too, and because nulls are dropped before the distinct
    // check, the sequence A, null, A refreshes only once.
    ProfileStore.asFlow()
        .map { it?.userId }
        .filterNotNull()
        .distinctUntilChanged()
        .collect { refresh() }
}
