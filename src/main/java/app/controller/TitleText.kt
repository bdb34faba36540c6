package app.controller

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * TitleText
 * 의미: 한 줄로 잘리는 제목 텍스트를 표시하는 UI 컴포넌트입니다.
 */
@Composable
inline fun TitleText(text: String) {
    // Long titles are cut to one line with an ellipsis.
    Text(text = text, color = Color.White, fontSize = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
