/*
 * Holds a shared default integer constant, set to zero.
 */
package app.config

object Defaults {
    val DEFAULT_INTEGER = 0
}
