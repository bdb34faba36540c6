package ui.interactive

import androidx.compose.runtime.State

/** Reads the current value of a Compose state (the plain form of the delegated getter). */
fun <T> readState(state: State<T>): T = state.value
