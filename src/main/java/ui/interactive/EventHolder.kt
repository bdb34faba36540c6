/*
 * Holds a string event flow without replay, so late collectors miss earlier events.
 */
package ui.interactive

import kotlinx.coroutines.flow.MutableSharedFlow

class EventHolder {
    val events = MutableSharedFlow<String>()
}
