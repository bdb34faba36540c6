/*
 * Pairs a command name with its string arguments as a value type.
 */
package app.qrscan

data class WebViewCommand(
    val command: String,
    val args: List<String>
)
