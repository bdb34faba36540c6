/*
 * Composable that lays out screen content in a Scaffold without top or bottom bars, building a
 * SelroVexViewModelContent from the incoming padding, click callback and flags and invoking it
 * immediately.
 */
package selrovex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.Scaffold
import n9.YoutubeSelroVexItem2

class SelroVexContentWrapper(
    private val flags: Int,
    private val onItemClick: (YoutubeSelroVexItem2) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Scaffold(topBar = null, bottomBar = null) {
            SelroVexViewModelContent(
                paddingValues = paddingValues,
                onItemClick = onItemClick,
                flags = flags,
            )()
        }
    }
}
