package app.songlist

import app.viewmodel.StateHolder
import kotlinx.coroutines.flow.Flow

/** The preference helper under the name the schedule code uses. */
typealias SharedPreferenceUtils = app.storage.PreferenceHelper

/** The room connection state of the shared playback state holder. */
fun observeState(holder: StateHolder): Flow<Int> = holder.connectionState
