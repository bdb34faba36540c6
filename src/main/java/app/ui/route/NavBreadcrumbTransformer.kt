package app.ui.route

import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import app.singer.SingerTab
import app.webview.NavBreadcrumbData
import com.melvozo.hikara_remote_controller.R

// Builds the breadcrumb entry for a back stack entry, or null when it has none
internal fun navBackStackTransformer(
    route: Route,
    context: Context,
    entry: NavBackStackEntry
): NavBreadcrumbData? {
    // Nested graphs never get a crumb; only leaf destinations are labelled.
    if (entry.destination is NavGraph) return null
    // Routes are matched as full patterns, including placeholders, against the prefix of the given
    // route.
    val desc = when (entry.destination.route) {
        "${route.route}/song_table" -> {
            context.resources.getString(R.string.song_table)
        }
        "${route.route}/singer" -> {
            context.resources.getString(R.string.song_table_02)
        }
        "${route.route}/singer_list/{type}" -> {
            // A missing arguments bundle drops the crumb entirely rather than showing a default
            // label.
            val type = entry.arguments?.getInt("type") ?: return null
            context.resources.getString(
                when (type) {
                    // Types 2 and 3 pick the second and third tabs, as the page's title does;
                    // every other value, including 0, falls back to the first tab.
                    2 -> SingerTab.SecondTab
                    3 -> SingerTab.ThirdTab
                    else -> SingerTab.FirstTab
                }.titleRes
            )
        }
        "${route.route}/singer_song_list/{singer}?fromSinger={fromSinger}" -> {
            // The singer argument is shown as the label as-is, without a string resource.
            entry.arguments?.getString("singer") ?: return null
        }
        "${route.route}/category" -> {
            context.resources.getString(R.string.song_table_03)
        }
        "${route.route}/category_song_list/{tag}?title={title}" -> {
            // The title query argument supplies the label; the tag is not used here.
            entry.arguments?.getString("title") ?: return null
        }
        "${route.route}/my_favorite" -> {
            context.resources.getString(R.string.song_table_04)
        }
        "${route.route}/history" -> {
            context.resources.getString(R.string.song_table_05)
        }
        else -> null
    }
    // Only destinations matched above produce a crumb, keyed by their route pattern.
    return desc?.let { NavBreadcrumbData(it, entry.destination.route!!) }
}
