/*
 * Holds the swipe menu state that is currently open, or null.
 */
package app.ui.multiselect

import androidx.compose.runtime.mutableStateOf

class MenuStateHolder {

    val state = mutableStateOf<SwipeMenuState?>(null)

}
