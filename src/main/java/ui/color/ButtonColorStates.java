/*
 * Derives a two-state button tint from an existing ColorStateList. The selected state gets the
 * source's pressed-and-selected colour and every other state gets its pressed colour, each with
 * alpha doubled.
 */
package ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

public final class ButtonColorStates {
    public static final int[] pressedStates = {android.R.attr.state_pressed};
    public static final int[] pressedSelectedStates = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedStates = {android.R.attr.state_selected};

    public static ColorStateList buildButtonColors(ColorStateList colorStateList) {
        // StateSet.NOTHING matches any state, and a ColorStateList uses the first matching entry,
        // so that entry must stay last.
        return new ColorStateList(new int[][]{selectedStates, StateSet.NOTHING}, new int[]{colorWithAlpha(colorStateList, pressedSelectedStates), colorWithAlpha(colorStateList, pressedStates)});
    }

    public static int colorWithAlpha(ColorStateList colorStateList, int[] stateSet) {
        // A null list yields colour 0, which stays transparent black after the alpha step.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Alpha is doubled and capped at 255: 64 becomes 128, and 200 becomes 255.
        int alpha = Math.min(Color.alpha(colorForState) * 2, 255);
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps the red, green and blue bytes, and the new alpha replaces the top byte.
        return (colorForState & 16777215) | (alpha << 24);
    }
}
