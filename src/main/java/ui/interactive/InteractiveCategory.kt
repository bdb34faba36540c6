/*
 * The three kinds of interactive items, each loaded from its own raw resource.
 */
package ui.interactive

enum class InteractiveCategory {
    Voice,
    Gift,
    Text,
}
