/*
 * Separate subcompose keys for the scaffold's top bar and content.
 */
package app.dialog

enum class ScaffoldSlot {
    TopBar,
    Content
}
