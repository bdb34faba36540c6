package selrovex

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.webview.TopBars
import com.melvozo.hikara_remote_controller.R
import n9.YoutubeSelroVexItem2

/** The song-book screen's bar: its title and the back arrow, which calls [onDismiss]. */
@Composable
fun SelroVexTopBar(onDismiss: () -> Unit) {
    // The back arrow calls onDismiss, never the back dispatcher.
    TopBars.AppTopBar(stringResource(R.string.youtube_import_20), navigationIcon = { TopBars.BackHandler(onDismiss) })
}

/** The song-book screen below the bar; a tapped book is handed on as its id, title and default flag. */
@Composable
fun SelroVexContent(onClick: (String?) -> Unit) {
    // The name is URI-encoded so a space, & or ? cannot break the query; "My Songs" becomes
    // My%20Songs.
    SelroVexContentWrapper(0) { onClick("${ItemIdSelector(it)}?title=${Uri.encode(it.name)}&default=${it.isDefault}") }(PaddingValues())
}

/** The song-book screen with its bar, a tapped book handed on whole. */
@Composable
fun SelroVexRoute(onDismiss: () -> Unit, onItemClick: (YoutubeSelroVexItem2) -> Unit) {
    // The Scaffold's padding is passed on, so the content starts below the bar.
    Scaffold(topBar = { SelroVexTopBar(onDismiss) }) { SelroVexContentWrapper(0, onItemClick)(it) }
}
