/*
 * Shared composable lambdas: one shows a menu item's name as its label, the other draws an empty
 * list item.
 */
package app.webview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val menuLabelContent: @Composable (MenuItem) -> Unit = { MenuItemLabel(it.name) }

val emptyItemContent: @Composable LazyItemScope.() -> Unit = { EmptyMenuItem() }
