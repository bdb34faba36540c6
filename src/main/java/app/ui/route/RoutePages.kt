package app.ui.route

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.controller.SongListScreen
import app.search.ui.Search
import app.songlist.SongListContent
import app.webview.TopBars
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.history.HistoryViewModel
import androidx.compose.runtime.Composable
import selrovex.SelroVexScaffold

/**
 * The top bar and the body come from shared lambdas in AboutScreens.
 */
@Composable
fun AboutScreen() = Scaffold(topBar = AboutScreens.aboutTitleContent, content = AboutScreens.aboutMeContent)

/**
 * The top bar and the body come from shared lambdas in EditUserNameLambdas.
 */
@Composable
fun UserNameEditScreen() =
    Scaffold(topBar = EditUserNameLambdas.userNameLabelLambda, content = EditUserNameLambdas.editUserNameContentLambda)

/** The "youtube_share" page: the YouTube song book; closing it goes back. */
@Composable
fun SongTableScreen() = SelroVexScaffold(onDismiss = BackDispatchAction(LocalOnBackPressedDispatcherOwner.current))

/** The "scan" page: a scan result goes back to the caller. */
@Composable
fun ShowPlaceholder(onBack: () -> Unit) = ScanScreen(onResult = onBack)

/** The play-record page: the songs this user played, newest first, as the server lists them. */
@Composable
fun RecordRouteScreen() = Scaffold(
    topBar = { TopBars.AppTopBar(stringResource(R.string.song_table_05), navigationIcon = { TopBars.BackHandler() }) }
) {
    // The Scaffold's padding keeps the list clear of the top bar. The singer-song callback here is
    // left empty.
    Box(Modifier.padding(it)) { SongListContent(viewModel<HistoryViewModel>(), onOpenSingerSong = {}) }
}

/** The search page on its own: back leaves it. */
@Composable
fun SearchRouteScreen() = Search(onBack = BackDispatchAction(LocalOnBackPressedDispatcherOwner.current), onNavigateToSingerSongs = {})

/** The ordered-songs page. */
@Composable
fun QueueRouteScreen() = SongListScreen.SongListPreview()
