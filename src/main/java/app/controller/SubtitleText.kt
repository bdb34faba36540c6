package app.controller

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * SubtitleText
 * 의미: 반투명 색상의 한 줄 보조 설명 텍스트를 표시하는 UI 컴포넌트입니다.
 */
@Composable
inline fun SubtitleText(description: String) {
    // Shares the title colour at 69% opacity and a smaller size, so it reads as secondary.
    Text(
        text = description,
        color = Color.White.copy(alpha = 0.69f),
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
