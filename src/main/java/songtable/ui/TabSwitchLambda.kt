package songtable.ui

/**
 * Maps each SongTableTab tab to its own callback; the exhaustive when means a new tab value will
 * not compile until handled here.
 */
internal class TabSwitchLambda(
    private val onFirstTab: () -> Unit,
    private val onSecondTab: () -> Unit,
    private val onThirdTab: () -> Unit,
    private val onFourthTab: () -> Unit,
) : (SongTableTab) -> Unit {
    override fun invoke(tab: SongTableTab) {
        when (tab) {
            SongTableTab.CategoryTab -> onFirstTab()
            SongTableTab.SingerTab -> onSecondTab()
            SongTableTab.FavoriteTab -> onThirdTab()
            SongTableTab.HistoryTab -> onFourthTab()
        }
    }
}
