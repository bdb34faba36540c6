/*
 * Draws a small round badge with a number in it. The fill and digit colours depend on that number,
 * so ranks 1 to 3 stand out from the rest.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object CountBadge {

    private val badgeTextSize = 15.sp

    /**
     * Diameter in dp. It is kept as a Float and converted with .dp where it is used.
     */
    private const val badgeSize = 23f

    private val selectedBgColor = Color(0xFFC9C9C9)
    private val selectedTextColor = Color.Red

    private val unselectedBgColor = Color(0xFFF5A623)
    private val unselectedTextColor = Color(0xFF91C952)

    private val selectedBorderColor = Color.White
    private val unselectedBorderColor = Color.Black

    @Composable
    fun drawBadge(index: Int) = Surface(
        modifier = Modifier.size(badgeSize.dp),
        shape = CircleShape,

        color =
            when(index) {
                // Ranks 1, 2 and 3 each get their own fill colour; any other value, including 0 or
                // a negative number, gets the grey fill.
                1 -> selectedTextColor
                2 -> unselectedBgColor
                3 -> unselectedTextColor
                else -> selectedBgColor
            },

        contentColor =
            when(index) {
                // Surface supplies this as the content colour, and the Text below takes it because
                // it sets no colour of its own: white digits on ranks 1 to 3, black on all others.
                1, 2, 3 -> selectedBorderColor
                else -> unselectedBorderColor
            },
    ) {
        // fillMaxSize followed by wrapContentSize(Center) centres the digits inside the fixed-size
        // circle.
        Text(
            text = index.toString(),
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            fontSize = badgeTextSize,
            fontWeight = FontWeight.Bold,
        )
    }

}
