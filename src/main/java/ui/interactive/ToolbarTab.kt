/*
 * Toolbar tabs, each pairing an interactive category with a normal drawable and a selected
 * drawable. Each tab is a singleton object, so callers can compare tabs by identity and match them
 * in when branches.
 */
package ui.interactive

import androidx.annotation.DrawableRes
import com.melvozo.hikara_remote_controller.R

sealed class ToolbarTab(
    val tab: InteractiveCategory,
    @DrawableRes val iconRes: Int,
    @DrawableRes val selectedIconRes: Int
) {
    object VoiceTab : ToolbarTab(
        InteractiveCategory.Voice,
        R.drawable.ic_toolbar_voice,
        R.drawable.ic_toolbar_voice_selected
    )

    object GiftTab : ToolbarTab(
        InteractiveCategory.Gift,
        R.drawable.ic_toolbar_gift,
        R.drawable.ic_toolbar_gift_selected
    )

    object TextTab : ToolbarTab(
        InteractiveCategory.Text,
        R.drawable.ic_toolbar_text,
        R.drawable.ic_toolbar_text_selected
    )
}
