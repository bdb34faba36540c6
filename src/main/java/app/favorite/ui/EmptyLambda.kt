/*
 * Callback with no arguments that does nothing, for optional slots.
 */
package app.favorite.ui

object EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }

}
