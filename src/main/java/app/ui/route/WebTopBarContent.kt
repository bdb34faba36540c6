package app.ui.route

import androidx.activity.OnBackPressedDispatcher
import app.webview.TopBars
import app.webview.WebViewState
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Top bar content holding only the back button for the web view.
 */
class WebTopBarContent(
    private val webView: WebViewState,
    private val dispatcher: OnBackPressedDispatcher?
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the masked bits means the parameters are unchanged, so skipping is
        // allowed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopBars.BackButton(
                WebBackAction(webView, dispatcher),
                composer,
                0,
                0
            )
        }
    }
}
