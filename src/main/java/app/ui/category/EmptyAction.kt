/*
 * A stateless no-op used as CategoryScreen's default onAction.
 */
package app.ui.category

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
