/*
 * Formats a seconds count as zero-padded minutes and seconds, so 125 seconds gives 2 and 5,
 * printed as 02:05.
 */
package ui.interactive

internal object SecondsFormatter : (Int) -> String {
    override fun invoke(seconds: Int): String {
        val minutes = seconds / 60
        val remainder = seconds % 60
        return String.format("%02d:%02d", minutes, remainder)
    }
}
