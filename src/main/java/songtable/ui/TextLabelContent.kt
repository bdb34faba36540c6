/*
 * Composable that draws small 11sp text with the table's horizontal padding, centered within its
 * wrapped size.
 */
package songtable.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun TextLabelContent(text: String) {
    // Padding is applied before wrapContentSize, so the centered text sits inside the padded area.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = SongTableHorizontalPadding)
            .wrapContentSize(Alignment.Center),
        fontSize = 11.sp,
    )
}
