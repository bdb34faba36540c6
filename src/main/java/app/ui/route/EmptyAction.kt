/*
 * A no-op callback that returns Unit, for places needing some action.
 */
package app.ui.route

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
