/*
 * Shows a screen whose top bar titles the import page, goes back through the current back-press
 * dispatcher, and runs onImport when its YouTube action is tapped. The body is a web view that
 * loads the URL from AppSettings.
 */
package n9

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvozo.hikara_remote_controller.R
import app.webview.rememberWebViewState
import app.dialog.Scaffold as PageContainer
import app.dialog.ToggleableTitledSection
import app.qrscan.AppSettings
import app.webview.WebViewPage
import app.ui.route.BackDispatchAction

/**
 * onImport defaults to a no-op, so the YouTube action does nothing unless a caller passes one.
 */
@Composable
fun showImportSection(
    onImport: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            ToggleableTitledSection(
                title = stringResource(R.string.youtube_import_05),
                onBack = BackDispatchAction(LocalOnBackPressedDispatcherOwner.current),
                onYouTubeClick = onImport
            )
        }
    ) { padding ->
        PageContainer(Modifier.padding(padding), topBar = null) {
            // Falls back to the bundled help page when no URL is configured
            WebViewPage(
                rememberWebViewState(
                    AppSettings.youtubeTeachUrl
                        ?: "http://tv.karaoke.example/static/html/youtubeShare/youtute_share_teach_200_2.html"
                )
            )
        }
    }
}
