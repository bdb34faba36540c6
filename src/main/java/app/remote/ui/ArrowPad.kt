package app.remote.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import icon.ControllerIcon
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Round controller button: a circle background that switches to its pressed image,
 * an icon centered inside it and a text label below.
 * A plain composable: the compiled flags kept in its body are all zero, so every argument is used as given.
 */
@Composable
fun ArrowPad(
    modifier: Modifier,
    @StringRes title: Int,
    icon: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val textRes = title
    val iconRes = icon
    val enabled = selected
    // The compiled flags below are left as they were; with no flags and no defaulted argument they
    // only pass enabled and onClick through.
    val changed = 0
    val defaultMask = 0
    // Start a restartable group keyed by this fixed integer so the composer can rerun just this
    // button.
    // Collect which arguments changed since the last composition
    var dirty = changed
    // Each parameter owns a 3-bit slot in dirty; a defaulted modifier is marked as statically
    // known (6), otherwise 4 means changed and 2 means unchanged.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
    }
    // The same rule shifted by 3 bits per parameter: text at 0x70, icon at 0x380, enabled at
    // 0x1c00, onClick at 0xe000.
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
    }
    val enabledDefaulted = defaultMask and 8
    if (enabledDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
    }
    val onClickDefaulted = defaultMask and 0x10
    var isEnabled = enabled
    var clickAction: () -> Unit
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x6000
        clickAction = onClick
    } else if ((0xe000 and changed) == 0) {
        clickAction = onClick
    } else {
        clickAction = onClick
    }
    // 0xb6db masks the low two bits of every slot; 9362 means every slot reads "unchanged", so the
    // body is skipped when the composer allows it.
        // Defaults are applied only when the body runs, so a skipped pass keeps the caller's
        // values.
        if (enabledDefaulted != 0) {
            isEnabled = true
        }
        if (onClickDefaulted != 0) {
            clickAction = {}
        }
        // The button is 62 wide, matching the circle images in CircleButtonStyles; its height
        // takes the image and the label below it.
        val buttonModifier = modifier.width(62.dp).wrapContentHeight()
        val shape = CircleShape
        val normalBackground = CircleButtonStyles.circleNormal
        val iconDirty = dirty
        val iconContent: @Composable BoxScope.() -> Unit = {
                val iconModifier = Modifier.align(Alignment.Center)
                // Shifting right by 3 moves the icon slot from 0x380 to 0x70, the second parameter
                // position expected by ControllerIcon.
                ControllerIcon(iconRes, iconModifier)
            Unit
        }
        val pressedBackground = CircleButtonStyles.circlePressed
        // The label lambda takes no scope, so its skip test uses 0xb and 2 instead of 0x5b and 18.
        val labelContent: @Composable () -> Unit = {
                val labelModifier = Modifier.padding(top = 1.dp).wrapContentWidth(unbounded = true)
                Text(stringResource(textRes), labelModifier, overflow = TextOverflow.Visible, softWrap = false, maxLines = 1)
            Unit
        }
        // Shifting left by 9 moves enabled from 0x1c00 to 0x380000 and onClick from 0xe000 to
        // 0x1c00000, the seventh and eighth slots of PressableButton; 0x36d80 marks the other
        // arguments as static.
        val shiftedDirty = dirty shl 9
        PressableButton(
            buttonModifier,
            shape,
            normalBackground,
            iconContent,
            pressedBackground,
            labelContent,
            isEnabled,
            clickAction,
        )
}
