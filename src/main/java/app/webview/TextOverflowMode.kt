/*
 * Names two text display modes; no behaviour is attached here.
 */
package app.webview

enum class TextOverflowMode {
    NormalText,
    MarqueeText
}
