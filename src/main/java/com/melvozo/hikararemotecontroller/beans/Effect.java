/*
 * Holds a set of effect settings (volumes, EQ, EO, key, guide, mic preset, compressor, display
 * mode) that Gson maps to and from JSON keys through @SerializedName, plus a packed capability
 * flag and one adjustment request. applyAdjustment picks a setting by effect item, derives its
 * candidate value with computeAdjustedValue and clamps it to a range that may depend on the device
 * type or on bits of flag. The copying constructor snapshots another instance's settings and
 * records an adjustment request whose source is the remote client.
 */
package com.melvozo.hikararemotecontroller.beans;

import androidx.core.math.MathUtils;

import java.io.Serializable;

import app.remote.PresetTable;

import com.google.gson.annotations.SerializedName;

public class Effect implements Serializable {
    /* Action type */
    public static final int ACTION_VALUE = 0;
    public static final int ACTION_UP    = 1;
    public static final int ACTION_DOWN  = 2;

    /* Action client */
    public static final int CLIENT_REMOTE = 0;
    public static final int CLIENT_TV     = 1;

    /* Effect type */
    public static final int EFFECT_NONE                 = 0;
    public static final int EFFECT_MV_BLACK             = 1;
    public static final int EFFECT_MV_WHITE             = 2;
    public static final int EFFECT_SV                   = 3;
    public static final int EFFECT_EQ                   = 4;
    public static final int EFFECT_EO                   = 5;
    public static final int EFFECT_KEY                  = 6;
    public static final int EFFECT_GUIDE                = 7;
    public static final int EFFECT_MIC_PRESET           = 8;
    public static final int EFFECT_COMPRESSOR           = 9;
    public static final int EFFECT_DISPLAY_MODE         = 10;

    private static final int MIN_EFFECT = EFFECT_NONE;
    /**
     * Upper bounds used by applyAdjustment; every clamped range starts at 0 except the guide
     * range.
     */
    private static final int MAX_EFFECT_SV = 3;
    private static final int MAX_EFFECT_EQ = 8;
    private static final int MAX_EFFECT_EO = 8;
    private static final int MAX_EFFECT_KEY = 12;
    private static final int MAX_EFFECT_COMPRESSOR = 1;
    private static final int MAX_DISPLAY_MODE = 2;

    public static final int DEVICE_NONE         = 0;
    public static final int DEVICE_KURO         = 101;
    public static final int DEVICE_DONGLE_201   = 201;
    public static final int DEVICE_DONGLE_202   = 202;

    public static final int GUIDE_NONE      = 0;
    public static final int GUIDE_NORMAL    = 1;
    public static final int GUIDE_ABNORMAL  = 2;
    public static final int GUIDE_UNKNOWN   = 3;
    public static final int GUIDE_AUTO      = 4;

    /**
     * flag packs four fields into separate nibbles: guide in bits 0-3, pitch shift in bits 4-7,
     * mic preset in bits 8-11 and compressor support in bits 12-15; each *_MASK isolates one of
     * them.
     */
    public static final int GUIDE_MASK = 0x0f;
    public static final int PITCH_SHIFT_NONE        = 0x00;
    public static final int PITCH_SHIFT_ENABLED     = 0x10;
    public static final int PITCH_SHIFT_DISABLED    = 0x20;
    public static final int PITCH_SHIFT_MASK        = 0xf0;

    public static final int MIC_PRESET_UNKNOWN  = 0x000;
    public static final int MIC_PRESET_1        = 0x100;
    public static final int MIC_PRESET_2        = 0x200;
    public static final int MIC_PRESET_3        = 0x300;
    public static final int MIC_PRESET_MASK     = 0xf00;

    public static final int COMPRESSOR_NONE         = 0x0000;
    public static final int COMPRESSOR_SUPPORTED    = 0x1000;
    public static final int COMPRESSOR_MASK         = 0xf000;

    public static final int SONG_TYPE_UNKNOWN   = 0;
    public static final int SONG_TYPE_NORMAL    = 1;
    public static final int SONG_TYPE_YOUTUBE   = 2;

    public static final int EFFECT_GUIDE_ON             = 0;
    public static final int EFFECT_GUIDE_LIGHTWEIGHT    = 1;
    public static final int EFFECT_GUIDE_OFF            = 2;
    public static final int EFFECT_GUIDE_AUTO           = 3;

    public static final int EFFECT_GUIDE_0  = 0;
    public static final int EFFECT_GUIDE_1  = 1;
    public static final int EFFECT_GUIDE_2  = 2;
    public static final int EFFECT_GUIDE_3  = 3;
    public static final int EFFECT_GUIDE_4  = 4;
    public static final int EFFECT_GUIDE_5  = 5;
    public static final int EFFECT_GUIDE_6  = 6;

    public static final int DISPLAY_MODE_01 = 0;
    public static final int DISPLAY_MODE_02 = 1;
    public static final int DISPLAY_MODE_03 = 2;

    /**
     * Example: flag 0x1203 gives guide bits 3, mic preset bits 0x200 and compressor supported,
     * since 0x1203 & 0xf000 is 0x1000.
     */
    @SerializedName("Flag")
    private int flag;

    /**
     * Decides the ceiling for both mic volumes in applyAdjustment.
     */
    @SerializedName("DeviceType")
    private int device;

    @SerializedName("MicVolume")
    private int blackVolume;

    @SerializedName("Mic1Volume")
    private int silveryVolume;

    @SerializedName("AccompanimentVolume")
    private int songVolume;

    @SerializedName("ReverbVolume")
    private int EO;

    @SerializedName("TimbreVolume")
    private int EQ;

    @SerializedName("ToneValue")
    private int key;

    @SerializedName("GuideSing")
    private int guide;

    @SerializedName("MicPreset")
    private int micPreset;

    @SerializedName("Compressor")
    private int compressor;

    @SerializedName("DisplayMode")
    private int displayMode;

    /**
     * These three fields describe one requested change; only the copying constructor assigns them.
     */
    @SerializedName("AdjustItem")
    private int actionType;

    @SerializedName("AdjustValue")
    private int actionValue;

    @SerializedName("AdjustClient")
    private int actionClient;

    /**
     * transient keeps songType out of Java serialization and out of Gson's default mapping; it
     * changes only through setSongType and the copying constructor leaves it at its default.
     */
    private transient int songType = SONG_TYPE_UNKNOWN;

    public Effect() {
    }

    /**
     * Looks up the setting named by item, computes a candidate from its current value and stores
     * it clamped to that setting's range; an unrecognized item changes nothing. Example:
     * EFFECT_KEY with ACTION_UP at key 12 gives 13, which is clamped back to 12.
     */
    public final void applyAdjustment(int item, int type, int value) {
        switch (item) {
            case Effect.EFFECT_NONE:
                break;
            case Effect.EFFECT_MV_BLACK:
                // The ceiling is 10 for DEVICE_KURO, 8 for either dongle and 0 for any other
                // device, so with no known device the volume is forced to 0.
                blackVolume = MathUtils.clamp(computeAdjustedValue(type, blackVolume, value), 0,
                        device == DEVICE_KURO ? 10 : device == DEVICE_DONGLE_201 || device == DEVICE_DONGLE_202 ? 8 : 0);
                break;
            case Effect.EFFECT_MV_WHITE:
                silveryVolume = MathUtils.clamp(computeAdjustedValue(type, silveryVolume, value), 0,
                        device == DEVICE_KURO ? 10 : device == DEVICE_DONGLE_201 || device == DEVICE_DONGLE_202 ? 8 : 0);
                break;
            case Effect.EFFECT_SV:
                songVolume = MathUtils.clamp(computeAdjustedValue(type, songVolume, value), 0, MAX_EFFECT_SV);
                break;
            case Effect.EFFECT_EQ:
                EQ = MathUtils.clamp(computeAdjustedValue(type, EQ, value), 0, MAX_EFFECT_EQ);
                break;
            case Effect.EFFECT_EO:
                EO = MathUtils.clamp(computeAdjustedValue(type, EO, value), 0, MAX_EFFECT_EO);
                break;
            case Effect.EFFECT_KEY:
                key = MathUtils.clamp(computeAdjustedValue(type, key, value), 0, MAX_EFFECT_KEY);
                break;
            case Effect.EFFECT_GUIDE: {
                // Both bounds come from the preset table entry selected by the guide bits of flag,
                // so the legal guide range changes whenever flag does.
                guide = MathUtils.clamp(computeAdjustedValue(type, guide, value),
                        PresetTable.INSTANCE.select(getGuideBits()).getFirstValue(),
                        PresetTable.INSTANCE.select(getGuideBits()).getLastValue());
            }
            break;
            case Effect.EFFECT_MIC_PRESET: {
                // maxValue stays 0 for unrecognized preset bits, which pins micPreset to 0.
                // Example: bits 0x300 with ACTION_UP from 4 give 5, clamped to 4.
                int maxValue = 0;
                switch (getMicPresetBits()) {
                    case 0:
                        break;
                    case MIC_PRESET_1:
                    case MIC_PRESET_2:
                        maxValue = 6;
                        break;
                    case MIC_PRESET_3:
                        maxValue = 4;
                        break;
                }

                micPreset = MathUtils.clamp(computeAdjustedValue(type, micPreset, value), 0, maxValue);
            }
            break;
            case Effect.EFFECT_COMPRESSOR: {
                compressor = MathUtils.clamp(computeAdjustedValue(type, compressor, value), 0, MAX_EFFECT_COMPRESSOR);
            }
            break;
            case Effect.EFFECT_DISPLAY_MODE: {
                displayMode = MathUtils.clamp(computeAdjustedValue(type, displayMode, value), 0, MAX_DISPLAY_MODE);
            }
            break;
        }
    }

    /**
     * Copies every persisted setting, including flag and device, so a later applyAdjustment on the
     * copy uses the same limits; type and value become the adjustment request, with CLIENT_REMOTE
     * as its source.
     */
    public Effect(Effect another, int type, int value) {
        flag = another.flag;
        device = another.device;
        blackVolume = another.blackVolume;
        silveryVolume = another.silveryVolume;
        songVolume = another.songVolume;
        EO = another.EO;
        EQ = another.EQ;
        key = another.key;
        guide = another.guide;
        micPreset = another.micPreset;
        compressor = another.compressor;
        displayMode = another.displayMode;

        actionType = type;
        actionValue = value;
        actionClient = CLIENT_REMOTE;
    }

    public final int getDevice() {
        return device;
    }

    public final boolean hasDevice() {
        return device != DEVICE_NONE;
    }

    public final int getDisplayMode() {
        return displayMode;
    }

    public final int getGuide() {
        return guide;
    }

    /**
     * Low nibble of flag; applyAdjustment uses it to choose the guide range.
     */
    public final int getGuideBits() {
        return flag & GUIDE_MASK;
    }

    public final int getMicPreset() {
        return micPreset;
    }

    /**
     * The result keeps the bits in place, so compare it with MIC_PRESET_1 to MIC_PRESET_3 rather
     * than with 1 to 3.
     */
    public final int getMicPresetBits() {
        return flag & MIC_PRESET_MASK;
    }

    public final int getCompressor() {
        return compressor;
    }

    /**
     * True when any of bits 12-15 of flag is set.
     */
    public final boolean isCompressorSupported() {
        return (flag & COMPRESSOR_MASK) != COMPRESSOR_NONE;
    }

    public final int getEq() {
        return EQ;
    }

    public final void setSongType(int songType) {
        this.songType = songType;
    }

    /**
     * ACTION_VALUE returns change as an absolute value, ACTION_UP and ACTION_DOWN step value by
     * one and ignore change, and any other type returns value unchanged; no bounds are applied
     * here. Example: ACTION_DOWN with value 0 and change 5 gives -1.
     */
    public static int computeAdjustedValue(int type, int value, int change) {
        switch (type) {
            case ACTION_VALUE:
                return change;
            case ACTION_UP:
                return value + 1;
            case ACTION_DOWN:
                return value - 1;
            default:
                return value;
        }
    }
}
