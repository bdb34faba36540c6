/*
 * Callback that ignores the Profile it receives and launches a coroutine in the given scope to
 * scroll the pager to its bound index.
 */
package app.controller

import com.google.accompanist.pager.PagerState
import com.melvozo.hikararemotecontroller.beans.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSelectedHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : (Profile) -> Unit {
    override fun invoke(p: Profile) { scope.launch { homeTab(pagerState, index) } }
}
