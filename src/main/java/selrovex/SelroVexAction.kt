package selrovex

/**
 * Closed set of actions held as screen state, starting as Refresh.
 */
sealed interface SelroVexAction {
    object Retry : SelroVexAction
    object Refresh : SelroVexAction
    class SelectSong(val id: String, val name: String) : SelroVexAction
    class OpenUrl(val url: String) : SelroVexAction
}
