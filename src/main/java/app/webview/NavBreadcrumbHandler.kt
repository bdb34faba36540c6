/*
 * Serves the shared breadcrumb list as items and, when one is selected, pops the navigation back
 * stack to that breadcrumb's route.
 */
package app.webview

import androidx.navigation.NavController

class NavBreadcrumbHandler(
    breadcrumbs: ArrayList<NavBreadcrumbData>,
    val navController: NavController
) : ItemSource {
    val breadcrumbs: List<NavBreadcrumbData> = breadcrumbs

    override fun select(data: ListItem) {
        // Selections of any other ListItem type are ignored. The pop keeps the target destination
        // on the stack because inclusive is false, and it does not save the popped entries' state
        // because saveState is false.
        if (data is NavBreadcrumbData) {
            // Pops the back stack down to the selected breadcrumb's destination
            navController.popBackStack(
                data.route,
                false,
                false
            )
        }
    }

    override fun getItems(): List<NavBreadcrumbData> =
        breadcrumbs
}
