/*
 * A shared (String) -> Unit callback that ignores every string it receives.
 */
package app.meltedex

object IgnoreStringLambda: (String) -> Unit {
    override fun invoke(it: String) { }
}
