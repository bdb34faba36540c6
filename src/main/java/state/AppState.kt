package state

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide state shared by the screens: the count shown in the interactive area's title. */
class AppState private constructor() {
    val interactiveCount = MutableStateFlow(0)

    companion object {
        // Created on the first getInstance call; lazy is synchronized by default, so every thread
        // gets the same instance.
        private val shared by lazy { AppState() }

        fun getInstance() = shared
    }
}
