/*
 * A search row: a single-line text field and a Cancel label that calls onClose. The field is
 * controlled, showing query and passing each edit to onQueryChange, so the caller must feed the
 * new text back as query or typing has no visible effect.
 */
package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

/** A one-line search box; the keyboard's search key searches, Cancel closes. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, onSearch: () -> Unit, onClose: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all the width the Cancel label does not take.
        TextField(
            query, onQueryChange, Modifier.weight(1f), singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
        // clickable comes before padding in the chain, so the 10 dp padding is part of the tap
        // target.
        Text(stringResource(R.string.cancel), Modifier.clickable(onClick = onClose).padding(10.dp))
    }
}
