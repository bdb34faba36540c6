/*
 * Holds the content lambdas for navigation destinations, each with the (scope, back stack entry)
 * signature the navigation host expects. Most ignore both arguments and only show a screen. The
 * web route reads its URL and reload flag from the entry's arguments, while the settings and song
 * table routes build their page URL from AppSettings whenever they compose.
 */
package app.ui.route

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.melvozo.hikara_remote_controller.R
import app.qrscan.AppSettings
import app.ui.route.HomeRouteScreen
import app.ui.route.RecordRouteScreen
import storage.PreferenceStore

internal object NavGraphContents {
    val homeRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        HomeRouteScreen()
    }

    val recordRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        RecordRouteScreen()
    }

    val searchRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        SearchRouteScreen()
    }

    val queueRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        QueueRouteScreen()
    }

    /**
     * A missing or null "url" argument gives a null url; otherwise the value is passed through
     * PreferenceStore.decodeUrl. The "assets" flag is false when it is absent or when there is no
     * arguments bundle.
     */
    val webRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, entry ->
        WebScreen(
            url = entry.arguments?.getString("url")?.let(PreferenceStore::decodeUrl),
            forceReloadOnChange = entry.arguments?.getBoolean("assets", false) ?: false
        )
    }

    val settingsRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        val url = Uri.Builder()
            .scheme("http")
            .encodedAuthority("web.example")
            .path("static")
            .appendQueryParameter("p", "5")
            .appendQueryParameter("r", AppSettings.roomId)
            .appendQueryParameter("userId", AppSettings.profileId)
            .build()
            .toString()
        WebScreen(
            url = url,
            html = stringResource(R.string.setting),
            allowExternalOutput = false
        )
    }

    /**
     * The transparent background lets whatever is behind the WebScreen show through the page.
     */
    val themeRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        WebScreen(
            url = AppSettings.thirdPartyLoginUrl,
            background = Color.Transparent
        )
    }

    /**
     * Uses the same host, path and ids as the settings route, but with p=2 plus the feature and
     * openShare flags. Unlike settings, it passes allowExternalOutput = true.
     */
    val songTableRoute: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        val url = Uri.Builder()
            .scheme("http")
            .encodedAuthority("web.example")
            .path("static")
            .appendQueryParameter("p", "2")
            .appendQueryParameter("r", AppSettings.roomId)
            .appendQueryParameter("userId", AppSettings.profileId)
            .appendQueryParameter("feature", "1")
            .appendQueryParameter("openShare", "1")
            .build()
            .toString()
        WebScreen(
            url = url,
            html = stringResource(R.string.song_table),
            allowExternalOutput = true
        )
    }
}
