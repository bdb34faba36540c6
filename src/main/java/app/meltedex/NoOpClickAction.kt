/*
 * A shared () -> Unit with an empty body, used as a do-nothing callback.
 */
package app.meltedex

object NoOpClickAction : () -> Unit {
    override fun invoke() {}
}
