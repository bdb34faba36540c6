/*
 * A no-op handler that ignores its Category, used as CategoryScreen's default onCategoryClick.
 */
package app.ui.category

import com.melvozo.hikararemotecontroller.network.beans.Category

internal object EmptyCategoryClick : (Category) -> Unit {
    override fun invoke(category: Category) = Unit
}
