/*
 * Lists the kinds of press feedback, including none at all.
 */
package app.webview

public enum class FeedbackType {
    None,
    Sound,
    Haptic,
    SoundAndHaptic,
}
