package app.remote.ui

import androidx.annotation.StringRes
import b1.c2_2
import icon.ControllerIcon
import r0.m1_2
import y0.c5_2

/**
 * Round controller button: a circle background that switches to its pressed image,
 * an icon centered inside it and a text label below.
 * Composer, changed flags and default mask are passed explicitly.
 */
fun ArrowPad(
    modifier: n1.i_2,
    @StringRes textRes: Int,
    iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: b1.i_2,
    changed: Int,
    defaultMask: Int
) {
    // Start a restartable group keyed by this fixed integer so the composer can rerun just this
    // button.
    val restartComposer = composer.q(226540762)
    // Collect which arguments changed since the last composition
    var dirty = changed
    // Each parameter owns a 3-bit slot in dirty; a defaulted modifier is marked as statically
    // known (6), otherwise 4 means changed and 2 means unchanged.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.I(modifier)) 4 else 2) or changed
    }
    // The same rule shifted by 3 bits per parameter: text at 0x70, icon at 0x380, enabled at
    // 0x1c00, onClick at 0xe000.
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.j(textRes)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.j(iconRes)) 256 else 128)
    }
    val enabledDefaulted = defaultMask and 8
    if (enabledDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.d(enabled)) 2048 else 1024)
    }
    val onClickDefaulted = defaultMask and 0x10
    var isEnabled = enabled
    var clickAction: () -> Unit
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x6000
        clickAction = onClick
    } else if ((0xe000 and changed) == 0) {
        clickAction = onClick
        dirty = dirty or (if (restartComposer.I(onClick)) 16384 else 8192)
    } else {
        clickAction = onClick
    }
    // 0xb6db masks the low two bits of every slot; 9362 means every slot reads "unchanged", so the
    // body is skipped when the composer allows it.
    if ((0xb6db and dirty) == 9362 && restartComposer.t()) {
        restartComposer.w()
    } else {
        // Defaults are applied only when the body runs, so a skipped pass keeps the caller's
        // values.
        if (enabledDefaulted != 0) {
            isEnabled = true
        }
        if (onClickDefaulted != 0) {
            clickAction = {}
        }
        // The button is sized at 62 in both dimensions, matching the circle images in
        // CircleButtonStyles.
        val buttonModifier = m1_2.q(m1_2.m(modifier, 62f), null, false, 3)
        val shape: v0.f_2 = v0.g_2.a
        val normalBackground = CircleButtonStyles.circleNormal
        val iconDirty = dirty
        val iconContent = e.c_2.C(restartComposer, 98707540, { itemScope: r0.i_2, itemComposer: b1.i_2, itemChanged: Int ->
            val itemDirty = if ((itemChanged and 0xe) == 0) itemChanged or (if (itemComposer.I(itemScope)) 4 else 2) else itemChanged
            if ((itemDirty and 0x5b) == 18 && itemComposer.t()) {
                itemComposer.w()
            } else {
                val iconModifier = itemScope.c(n1.i_2.a_2.O, n1.a_2.a_3.e)
                // Shifting right by 3 moves the icon slot from 0x380 to 0x70, the second parameter
                // position expected by ControllerIcon.
                ControllerIcon(iconRes, iconDirty shr 3 and 0x70, itemComposer, iconModifier)
            }
            Unit
        })
        val pressedBackground = CircleButtonStyles.circlePressed
        // The label lambda takes no scope, so its skip test uses 0xb and 2 instead of 0x5b and 18.
        val labelContent = e.c_2.C(restartComposer, -1564124609, { labelComposer: b1.i_2, labelChanged: Int ->
            if ((labelChanged and 0xb) == 2 && labelComposer.t()) {
                labelComposer.w()
            } else {
                val labelModifier = m1_2.s(e.b_2.k0(n1.i_2.a_2.O, 0f, 1f, 0f, 0f, 13), null, true, 1)
                c5_2.c(e3.m_2.d0(textRes, labelComposer), labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 3, false, 1, null,
                    null, labelComposer, 48, 3120, 55292)
            }
            Unit
        })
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
            restartComposer,
            0x36d80 or (0x380000 and shiftedDirty) or (shiftedDirty and 0x1c00000),
            0
        )
    }
    // A null scope means nothing here was read that could invalidate it, so no restart lambda is
    // registered.
    val updateScope: c2_2? = restartComposer.V()
    if (updateScope != null) {
        val restartEnabled = isEnabled
        val restartClick = clickAction
        // Recompose this button with the same arguments
        updateScope.d = { nextComposer: b1.i_2, _: Int ->
            ArrowPad(modifier, textRes, iconRes, restartEnabled, restartClick, nextComposer, changed or 1, defaultMask)
        }
    }
}
