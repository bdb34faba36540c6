/*
 * Shows one singer's song list. The singer name and the fromSinger flag come from the navigation
 * arguments. It chooses an item source, provides it through LocalItemSourceProvider and renders
 * the song list screen.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.webview.emptyProvider as LocalItemSourceProvider

@Composable
public fun SingerDetailRoute(navigator: NavController, entry: NavBackStackEntry) {
    // Missing arguments fall back to an empty title and fromSinger=false.
    val singer = entry.arguments?.getString("singer") ?: ""
    val fromSinger = entry.arguments?.getBoolean("fromSinger") ?: false
    val context = LocalContext.current
    val resources = context.getResources()
    // If fromSinger is true, the source already provided by the enclosing composition is reused.
    // Otherwise a new SongTableSource is built. From ScanRoute ("?fromSinger=false") a new source
    // is always built.
    val itemSource = if (fromSinger) {
        LocalItemSourceProvider.current
    } else {
        SongTableSource(
            resources = resources,
            root = Route.SongTableRoute,
            title = singer,
            fromSinger = fromSinger,
            navController = navigator,
        )
    }
    CompositionLocalProvider(LocalItemSourceProvider provides itemSource) {
        // The screen object is built and then invoked, so it reads the source provided just above.
        SingerSongListScreen(
            title = singer,
            navController = navigator,
            root = Route.SongTableRoute,
        )()
    }
}
