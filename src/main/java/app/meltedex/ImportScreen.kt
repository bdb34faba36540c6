/*
 * Stacks the import bar, optional caller content and a hairline divider; the state defaults to one
 * remembered at this call site.
 */
package app.meltedex

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun ImportScreen(onImport: (url: String) -> Unit, state: ImportState = rememberImportState(), content: @Composable () -> Unit = {})
{
    Column {
        ImportContent(state, onImport)
        content()
        Divider(thickness = Dp.Hairline)
    }
}
