/*
 * Shared styling constants for navigation UI: padding, title, subtitle and icon colors, an icon
 * corner shape and a spacing size.
 */
package app.webview

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object NavDimens {
    val defaultPadding = 20.dp
    val titleColor = Color.White
    val subtitleColor = Color.Black
    val iconColor = Color(0xFFAAAAAA)
    /**
     * The Int overload takes a percentage of the shape's size, so each corner is 12 percent
     * rounded, not 12dp.
     */
    val iconShape = RoundedCornerShape(12)
    val spacing = 15.sp
}
