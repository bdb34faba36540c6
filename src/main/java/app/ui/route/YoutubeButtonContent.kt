/*
 * Composable slot that shows a YouTube button only while the web view state's uiMode is 1. Tapping
 * the button runs OpenYoutubeAction with the given context.
 */
package app.ui.route

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R
import app.webview.WebViewState

class YoutubeButtonContent(private val uiState: WebViewState, private val context: Context) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // uiMode is read during composition, so this slot recomposes and shows or hides the button
        // when the value changes. Any other value emits nothing.
        if (uiState.uiMode.value == 1) {
            // indication = null removes the press ripple. The remembered interaction source keeps
            // the same instance across recompositions. Because clickable comes before padding and
            // size, the 15dp end padding is part of the tap target, which is 97dp by 29dp.
            Image(
                painterResource(R.drawable.bt_youtube),
                null,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = OpenYoutubeAction(context)
                    )
                    .padding(end = 15.dp)
                    .size(width = 82.dp, height = 29.dp)
            )
        }
    }
}
