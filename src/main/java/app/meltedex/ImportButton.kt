/*
 * Defines the import button's default look and a Material Button wrapper that applies it. Every
 * styling parameter falls back to an ImportButtonDefaults value, so callers override only what
 * differs. The two colors become the Button's enabled background and content colors, and the label
 * is a single Text at textFontSize.
 */
package app.meltedex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// --- 定数 ---
object ImportButtonDefaults {
    // 角丸は 5 パーセント
    val shape = RoundedCornerShape(5)
    /**
     * Both colors are ARGB with an FF alpha byte, so they are fully opaque.
     */
    val containerColor = Color(0xFF49494D)
    val contentColor = Color(0xFFC9C9C9)
    val buttonPadding = PaddingValues(10.dp)
    val buttonTextSize = 20.sp
}

// --- 共通ボタンコンポーネント ---
@Composable
fun ImportButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = ImportButtonDefaults.containerColor,
    contentColor: Color = ImportButtonDefaults.contentColor,
    textFontSize: androidx.compose.ui.unit.TextUnit = ImportButtonDefaults.buttonTextSize,
    shape: Shape = ImportButtonDefaults.shape,
    contentPadding: PaddingValues = ImportButtonDefaults.buttonPadding,
    text: String,
    onClick: () -> Unit,
) {
    // Only the enabled colors are passed, so when enabled is false Material's default disabled
    // colors replace containerColor and contentColor.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors =  ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
        ),
        contentPadding = contentPadding,
    ) { Text(text = text, fontSize = textFontSize) }
}
