/*
 * Turns a category click into navigation to that category's song list under the configured route,
 * with the id in the path and the tag as the title query.
 */
package app.ui.route

import androidx.navigation.NavController
import com.melvozo.hikararemotecontroller.network.beans.Category

internal class CategoryClickHandler(
    private val navigator: NavController,
    private val urlConfig: Route
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        val tag = category.tag
        val id = category.id
        navigator.navigate("${urlConfig.route}/category_song_list/$id?title=$tag")
    }
}
