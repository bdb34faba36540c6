/*
 * Lets items read or change per-key selection and check whether selecting is enabled.
 */
package app.ui.multiselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface SelectionController {
    @Composable
    fun getSelectedState(key: Any): State<Boolean>

    fun setSelected(key: Any, selected: Boolean)

    fun isEnabled(): Boolean
}
