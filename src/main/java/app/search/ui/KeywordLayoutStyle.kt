/*
 * The two display modes for the keyword section: capped Grid or full List.
 */
package app.search.ui

internal enum class KeywordLayoutStyle {
    Grid,
    List,
}
