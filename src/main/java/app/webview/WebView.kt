/*
 * Hosts a platform WebView inside Compose with a thin load-progress bar over it. WebViewPage
 * reuses the WebView held by WebViewState, sizes it to fill its parent, and applies the optional
 * background on each update. When uiMode is true, the state's 0–100 progress drives
 * WebViewProgressIndicator.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewPage(
    webViewState: WebViewState,
    modifier: Modifier = Modifier,
    uiMode: Boolean= true,
    background: Color? = Color.White
) {
    Box(modifier = modifier) {
        AndroidView(
            {
                // The factory returns the WebView already held by the state rather than building a
                // new one.
                webViewState.webView.apply{
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = remember(background) {
                { view: WebView ->
                    if (background != null) {
                        // A null background leaves the view's current color in place.
                        view.setBackgroundColor(background.toArgb())
                    }
                }
            }
        )
        if (uiMode) {
            WebViewProgressIndicator(webViewState.progress.value)
        }
    }
}

@Composable
fun WebViewProgressIndicator(progress: Int) {
    val animatedProgress = remember { Animatable(0f) }
    // Progress 45 maps to 0.45.
    val targetProgress = progress / 100.0f

    LaunchedEffect(animatedProgress, targetProgress) {
        when {
            // Falling progress, such as 100 to 10 on a new load, snaps instead of animating
            // backward; a new target restarts this effect and cancels any running animation.
            animatedProgress.value > targetProgress -> animatedProgress.snapTo(targetProgress)
            animatedProgress.value < targetProgress -> animatedProgress.animateTo(targetProgress)
        }
    }
    // The bar is hidden before loading starts and once it reaches 100.
    if (progress in 1..99) {
        LinearProgressIndicator(
            modifier = Modifier.wrapContentHeight(Alignment.Top),
            progress = animatedProgress.value
        )
    }
}
