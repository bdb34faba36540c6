/*
 * Breadcrumb entry that pairs an optional display name, required by ListItem, with the navigation
 * route it returns to.
 */
package app.webview

data class NavBreadcrumbData(
    override val name: String?,
    val route: String
) : ListItem
