package songtable.ui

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
            ProfileStore.FirstTab -> onFirstTab()
            ProfileStore.SecondTab -> onSecondTab()
            ProfileStore.ThirdTab -> onThirdTab()
            ProfileStore.FourthTab -> onFourthTab()
        }
    }
}
