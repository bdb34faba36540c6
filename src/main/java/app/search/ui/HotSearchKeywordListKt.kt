/*
 * Compose list of hot search keywords. Each keyword is drawn as a SearchKeywordItem with a divider
 * beneath it, and tapping a row passes that keyword object to onClick. No delete button appears,
 * because onDelete is left unset.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.melvozo.hikararemotecontroller.network.beans.HotSearchKeyword

@Composable
fun SearchKeywordList(
    list: List<HotSearchKeyword>,
    onClick: (HotSearchKeyword) -> Unit,
) {
    LazyColumn {
        items(list.size) { index ->
            val item = list[index]
            Column {
                // The remember call is keyed on onClick and item, so the row gets the same lambda
                // across recompositions until either key changes.
                SearchKeywordItem(
                    keyword = item.keyword,
                    type = item.getSongIdStatus(),
                    onClick = remember(onClick, item) {
                        {
                            onClick(item)
                        }
                    }
                )
                // 0.dp equals Dp.Hairline, which Material's Divider draws as one physical pixel
                // rather than nothing.
                Divider(thickness = 0.dp)
            }
        }
    }
}
