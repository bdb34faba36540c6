package songtable.ui

import songtable.ui.SongTableTab as ProfileStore

/**
 * Maps each ProfileStore tab to its own callback; the exhaustive when means a new tab value will
 * not compile until handled here.
 */
internal class TabSwitchLambda(
    private val onFirstTab: () -> Unit,
    private val onSecondTab: () -> Unit,
    private val onThirdTab: () -> Unit,
    private val onFourthTab: () -> Unit,
) : (ProfileStore) -> Unit {
    override fun invoke(tab: ProfileStore) {
        when (tab) {
            ProfileStore.CategoryTab -> onFirstTab()
            ProfileStore.SingerTab -> onSecondTab()
            ProfileStore.FavoriteTab -> onThirdTab()
            ProfileStore.HistoryTab -> onFourthTab()
        }
    }
}
