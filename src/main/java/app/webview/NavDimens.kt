package app.webview

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Shared sizes and colors for the navigation UI.
 */
object NavDimens {
    val defaultPadding = 20f
    val titleColor = s1.t_2.d
    val subtitleColor = s1.t_2.b
    val iconColor = Color(0xFFAAAAAA)
    /**
     * The 12 is a percentage of the shape's size, not a dp value.
     */
    val iconShape = RoundedCornerShape(12)
    val spacing = 15.sp
}
