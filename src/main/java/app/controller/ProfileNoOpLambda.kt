/*
 * Profile-selection callback that ignores the entry it receives, for lists where selecting an
 * entry does nothing.
 */
package app.controller

object ProfileNoOpLambda : (ProfileEntry) -> Unit {
    override fun invoke(entry: ProfileEntry) {}
}
