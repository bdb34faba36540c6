package settings

import androidx.compose.runtime.Composable

/** One row of the internal settings list; type tells the kind of row. */
abstract class SettingItem(val type: Int) {
    /**
     * Composable so that each row can resolve its label from string resources while composing.
     */
    @Composable
    abstract fun getLabel(): String
}
