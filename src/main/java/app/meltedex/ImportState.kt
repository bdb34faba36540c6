/*
 * Holds the import URL text as observable Compose state, starting empty.
 */
package app.meltedex

import androidx.compose.runtime.mutableStateOf

class ImportState {

    val text = mutableStateOf("")
}
