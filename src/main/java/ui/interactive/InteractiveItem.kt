/*
 * Voice and Gift carry a group type, an id and an image; Text carries only its string.
 */
package ui.interactive

sealed interface InteractiveItem {
    data class Voice(val type: Int, val id: Int, val image: String) : InteractiveItem
    data class Text(val text: String) : InteractiveItem
    data class Gift(val type: Int, val id: Int, val image: String) : InteractiveItem
}
