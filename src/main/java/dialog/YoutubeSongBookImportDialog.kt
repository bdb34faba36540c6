/*
 * A dialog with a checkbox per song book and an OK button. Ticks are kept in a remembered state
 * list. OK sends the ticked books to importRequested and is disabled while none is ticked. Closing
 * the dialog goes through closeRequested.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.PageComponents
import com.melvozo.hikara_remote_controller.R
import n9.YoutubeSelroVexItem2

/**
 * Lists the song books under [subtitle] for the user to tick; the button imports into the ticked
 * ones and is off while none is ticked.
 */
@Composable
fun YoutubeSongBookImportDialog(
    title: String,
    subtitle: String,
    beans: List<YoutubeSelroVexItem2>,
    closeRequested: () -> Unit,
    importRequested: (List<YoutubeSelroVexItem2>) -> Unit,
) {
    // Remembered without a key, so when beans changes, earlier ticks stay in the list.
    val chosen = remember { mutableStateListOf<YoutubeSelroVexItem2>() }
    PageComponents.TitledDialog(title = title, onClick = closeRequested) {
        Column(Modifier.padding(horizontal = 30.dp, vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(subtitle)
            beans.forEach { book ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Membership uses the books' equals, so two books that are equal share one
                    // tick.
                    Checkbox(book in chosen, { if (it) chosen += book else chosen -= book })
                    Text(book.name)
                }
            }
            // With enabled tied to chosen, importRequested never gets an empty list.
            PageComponents.ActionButton(text = stringResource(R.string.ok), enabled = chosen.isNotEmpty()) {
                // Filtering beans instead of passing chosen keeps display order and drops ticks on
                // books no longer in beans. For example, ticking C and then A among A, B, C sends
                // [A, C].
                importRequested(beans.filter { it in chosen })
            }
        }
    }
}
