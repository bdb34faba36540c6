/*
 * Supplies a three-level breadcrumb of song table, singers and the current singer's song list, and
 * navigates when one entry is picked. The entries are built once from resources, the root and the
 * title, and picking any entry except the last jumps to its route.
 */
package app.ui.route

import android.content.res.Resources
import androidx.navigation.NavController
import app.webview.ItemSource
import app.webview.ListItem
import app.webview.NavBreadcrumbData
import com.melvozo.hikara_remote_controller.R

class SongTableSource(
    resources: Resources,
    private val root: Route,
    title: String,
    fromSinger: Boolean,
    private val navController: NavController
) : ItemSource {
    private val entries = listOf(
        NavBreadcrumbData(
            resources.getString(R.string.song_table),
            "${root.route}/song_table"
        ),
        NavBreadcrumbData(
            resources.getString(R.string.song_table_02),
            "${root.route}/singer"
        ),
        NavBreadcrumbData(
            title,
            "${root.route}/singer_song_list/${title}?fromSinger=${fromSinger}"
        )
    )

    // 回傳麵包屑項目
    override fun getItems(): List<ListItem> = entries

    override fun select(data: ListItem) {
        when (data) {
            is NavBreadcrumbData -> {
                val target = data
                // Picking the last entry, which is the current list, does nothing.
                if (target != entries.last()) {
                    // Pops back to the song table entry before pushing, so moving between
                    // breadcrumbs does not grow the back stack; single-top stops a duplicate when
                    // the target is already on top.
                    navController.navigate(target.route) {
                        val targetRoute = "${root.route}/song_table"
                        launchSingleTop = true
                        popUpTo(targetRoute)
                    }
                }
            }
        }
    }
}
