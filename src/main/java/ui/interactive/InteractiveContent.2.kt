/*
 * Renders interactive items as Compose UI. An outer pager has one page per InteractiveList, and
 * tabs appear above it only when there is more than one list. Each outer page calls
 * showInteractiveTypeList, which splits its items into inner pages: image rows for Voice and Gift,
 * and wrapping text chips for Text. The outer pager's state is the single source for both tab
 * highlight and page position. Every click hands the tapped InteractiveItem unchanged to the
 * caller's onInteractiveClick.
 */
package ui.interactive

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import ui.interactive.InteractiveItem.Text as TextItem

/**
 * Used as the tab row background in showInteractivePager.
 */
val textColor = Color(0xFF404658)
/**
 * Thin rectangular border drawn around the tab row.
 */
val borderStroke = BorderStroke(0.5.dp, Color(0xFF4A4A4A))

/**
 * Shows one inner page of Voice or Gift items as evenly spaced 75dp images. Items whose imageUrl
 * is null take no slot, so a page of four can show fewer images.
 */
@Composable
fun showInteractiveItems(
    interactiveItemList: List<InteractiveItem>,
    onInteractiveClick: (InteractiveItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, top = 15.dp, end = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        interactiveItemList.forEach { interactiveItem ->
            // items without an image are skipped
            val imageUrl = imageUrl(interactiveItem) ?: return@forEach
            // Each image's click reports its own item, not the page or an index.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(75.dp)
                    .clickable { onInteractiveClick(interactiveItem) }
            )
        }
    }
}

/**
 * Shows one inner page of Text items as bordered chips that wrap onto new lines. verticalScroll
 * comes before padding, so the padding scrolls with the chips when they overflow the 126dp column
 * set by the caller.
 */
@Composable
fun showInteractiveChips(
    interactiveItemList: List<InteractiveItem>,
    onInteractiveClick: (InteractiveItem) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 11.dp, top = 12.dp, end = 7.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = 7.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 14.dp
    ) {
        interactiveItemList.forEach { interactiveItem ->
            val linkText = when (interactiveItem) {
                is TextItem -> interactiveItem.text
                else -> return@forEach
            }
            // The chip border reuses the same colour value as textColor.
            Surface(
                modifier = Modifier
                    .clickable { onInteractiveClick(interactiveItem) },
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(1.dp, Color(0xFF404658))
            ) {
                Text(
                    text = linkText,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.5.dp),
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Builds the inner pages for one InteractiveList. For Voice or Gift, 10 items chunk into pages of
 * 4, 4 and 2, so 3 pages are shown with an indicator. A null item list becomes empty and chunks to
 * zero pages. Text always yields exactly one page, even when empty, so its indicator never shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun showInteractiveTypeList(
    type: InteractiveCategory,
    interactiveList: InteractiveList,
    onInteractiveClick: (InteractiveItem) -> Unit
) {
    // each entry is the content of one pager page
    val interactiveItemList = when (type) {
        InteractiveCategory.Voice, InteractiveCategory.Gift -> {
            (interactiveList.items ?: emptyList()).chunked(4)
        }
        InteractiveCategory.Text -> listOf(interactiveList.items ?: emptyList())
    }

    // Each outer page remembers its own inner pager position within its composition.
    val pagerState = rememberPagerState()

    val backgroundColor = MaterialTheme.colors.background

    Surface(
        color = backgroundColor
    ) {
        // Fixed height keeps every outer page the same size, whatever the item count.
        Column(
            modifier = Modifier.height(126.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalPager(
                count = interactiveItemList.size,
                state = pagerState
            ) { page ->
                if (type == InteractiveCategory.Text) {
                    showInteractiveChips(interactiveItemList[page], onInteractiveClick)
                } else {
                    showInteractiveItems(interactiveItemList[page], onInteractiveClick)
                }
            }
            // Dots appear only when there is more than one inner page, so a single chunk or the
            // Text case shows none.
            if (pagerState.pageCount > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = 19.dp),
                    indicatorWidth = 5.dp
                )
            }
        }
    }
}

/**
 * Top-level entry. It takes one InteractiveList per outer page, all drawn with the same category.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun showInteractivePager(
    type: InteractiveCategory,
    interactiveList: List<InteractiveList>,
    onInteractiveClick: (InteractiveItem) -> Unit
) {
    // This one pager state drives both the visible page and the selected tab.
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a single list the tab row is left out and only the pager shows.
        if (interactiveList.size > 1) {
            // Read from currentPage, so swiping moves the tab highlight without separate selection
            // state.
            val selectedIndex = pagerState.currentPage
            TabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.border(
                    border = borderStroke,
                    shape = RectangleShape
                ),
                backgroundColor = textColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                        height = 3.dp
                    )
                },
                tabs = {
                    interactiveList.forEachIndexed { index, interactiveList ->
                        showInteractiveTab(
                            index == selectedIndex,
                            interactiveList.name,
                            ScrollToPageAction(coroutineScope, pagerState, index)
                        )
                    }
                }
            )
        }
        // Swipes here change currentPage, which recomposes the tab row above.
        HorizontalPager(
            count = interactiveList.size,
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) { page ->
            showInteractiveTypeList(type, interactiveList[page], onInteractiveClick)
        }
    }
}

/**
 * Tab cell with no ripple, since indication is null. The selected tab uses the full content colour
 * and the others use half alpha.
 */
@Composable
fun showInteractiveTab(
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(41.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) LocalContentColor.current else LocalContentColor.current.copy(alpha = 0.5f),
            fontSize = 15.sp
        )
    }
}
