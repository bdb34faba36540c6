/*
 * Renders one pager page of items. Voice and Gift pages go to showInteractiveItems and Text pages
 * go to showInteractiveChips, both with the shared click callback.
 */
package ui.interactive

import com.google.accompanist.pager.PagerScope

import androidx.compose.runtime.Composable

class InteractivePagerContent (
    private val category: InteractiveCategory,
    private val pages: List<List<InteractiveItem>>,
    private val onItemClick: (InteractiveItem) -> Unit,
) {
    @Composable
    operator fun PagerScope.invoke(bindingPage: Int) {
        // bindingPage must be a valid index of pages, or this throws.
        val interactives = pages[bindingPage]
        when (category) {
            InteractiveCategory.Voice, InteractiveCategory.Gift -> showInteractiveItems(interactives, onItemClick)
            InteractiveCategory.Text -> showInteractiveChips(interactives, onItemClick)
        }
    }
}
