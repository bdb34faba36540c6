/*
 * Draws one search-keyword row: a type icon, the keyword text, and an optional close button.
 * Tapping anywhere on the row fires onClick. The button fires onDelete and exists only when
 * onDelete is provided.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R

/**
 * This is a floor, not a fixed height, so rows with wrapped text grow taller.
 */
private val itemMinHeight = 48.dp

private val keywordFontSize = 15.sp

@Composable
fun SearchKeywordItem(
    keyword: String,
    type: Int,
    onClick: () -> Unit = {},
    onDelete: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .heightIn(min = itemMinHeight),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A type of 1 selects the singer icon, and any other value falls back to the music icon.
        // The icon is decorative, so it has no content description.
        Icon(painter = painterResource(if (type == 1) R.drawable.search_type_singer else R.drawable.search_type_music), contentDescription = null, modifier = Modifier.size(20.dp))
        // weight(1f) gives the text all the width left after the icon and the optional button.
        Text(text = keyword, modifier = Modifier.weight(1f), fontSize = keywordFontSize)
        // A null onDelete omits the button entirely, as SearchKeywordList does.
        if (onDelete != null) {
            IconButton(onClick = onDelete) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
