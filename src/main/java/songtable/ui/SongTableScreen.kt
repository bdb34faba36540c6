/*
 * Builds the song-table hub screen and wires its callbacks. SongTableRoute gets the view model
 * from hiltViewModel and passes it with the callbacks to SongTableScreen. SongTableScreen collects
 * the view model's uiState, starts the share-count load, and hands a plain SongTableViewState to
 * SongTableBody. SongTableBody draws the top bar, the row of four icon tiles, the YouTube-import
 * card with its count badge, and the tabs over a pager; one saveable tab index is read by both the
 * tabs and the pager. The other composables are pieces of that layout, and the shapes, colours and
 * sizes at the end are shared between them.
 */
package songtable.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.ui.route.ControllerHost as AppNavHost
import app.ui.route.SongTableNavigationHandler as NavigationEffects
import app.dialog.Scaffold as ScreenContainer
import app.webview.LoadingBar as VerticalDivider
import app.webview.TopBars.AppTopBar
import app.webview.thumbOffsetModifier
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melvozo.hikara_remote_controller.R

/**
 * Turns the view model into state for SongTableBody, which takes no view model itself; every
 * callback passes through unchanged.
 */
@Composable
fun SongTableScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = EmptyActionLambda,
    viewModel: SongTableViewModel,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSearch: (String) -> Unit,
    onOpenSearch: () -> Unit = EmptyActionLambda,
) {
    // Each emission of uiState recomposes the screen, so an update to newYoutubeShareCount redraws
    // the badge.
    val viewState by viewModel.uiState.collectAsState()
    // Keyed on Unit, the effect runs once when the screen enters composition, is not restarted by
    // recomposition, and is cancelled if the screen leaves composition.
    LaunchedEffect(Unit) {
        loadShareUrlCoroutine(viewModel)
    }

    SongTableBody(
        modifier = modifier,
        onBack = onBack,
        viewState = viewState,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
        onFourthAction = onFourthAction,
        onFifthAction = onFifthAction,
        onSearch = onSearch,
        onOpenSearch = onOpenSearch,
    )
}

/**
 * Can be called with no arguments: every action defaults to a no-op object, or to
 * EmptyActionLambda for back and open-search, and the view model comes from hiltViewModel.
 */
@Composable
fun SongTableRoute(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = EmptyActionLambda,
    onFirstAction: () -> Unit = NoOpActionA,
    onSecondAction: () -> Unit = NoOpActionB,
    onThirdAction: () -> Unit = NoOpActionC,
    onFourthAction: () -> Unit = NoOpActionD,
    onFifthAction: () -> Unit = NoOpActionE,
    onSearch: (String) -> Unit = NoOpStringConsumer,
    onOpenSearch: () -> Unit = EmptyActionLambda,
) {
    val viewModel: SongTableViewModel = hiltViewModel()
    SongTableScreen(
        modifier = modifier,
        onBack = onBack,
        viewModel = viewModel,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
        onFourthAction = onFourthAction,
        onFifthAction = onFifthAction,
        onSearch = onSearch,
        onOpenSearch = onOpenSearch,
    )
}

/**
 * The hub: the four icon tiles (the first four actions), the YouTube-import card with the new-share
 * badge (the fifth action), and the tabs over a pager of the song tables, whose song clicks go to
 * onSearch.
 */
@Composable
fun SongTableBody(
    modifier: Modifier = Modifier,
    viewState: SongTableViewState,
    onBack: () -> Unit = EmptyActionLambda,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSearch: (String) -> Unit,
    onOpenSearch: () -> Unit = EmptyActionLambda,
) {
    // The top bar's search icon calls onOpenSearch, not onSearch; onSearch only receives songs
    // picked in the pager pages.
    ScreenContainer(
        modifier = modifier,
        topBar = { SongTableTopBar(onBack = onBack, onSearch = onOpenSearch) },
        bottomBar = null,
    ) {
        // rememberSaveable returns whatever InitialPageProvider produces, cast unchecked to
        // MutableState<Int>. It is the single source of the selected tab and is saved and restored
        // by rememberSaveable.
        @Suppress("UNCHECKED_CAST")
        val selectedTabIndex = rememberSaveable(init = InitialPageProvider) as MutableState<Int>
        // initialPage is read only when the pager state is first created; later page changes go
        // through PageChangeLambda, which receives both the index state and the pager state.
        val pagerState = rememberPagerState(initialPage = selectedTabIndex.value)
        // Passed to PageChangeLambda; any coroutine launched in this scope is cancelled when the
        // body leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .padding(top = 25.dp),
        ) {
            // The tiles do not switch pager pages: TabSwitchLambda maps each tile's SongTableTab
            // to one of the first four actions.
            SongTabRow(
                onTabSelected = TabSwitchLambda(onFirstAction, onSecondAction, onThirdAction, onFourthAction)
            )
            Spacer(modifier = Modifier.height(22.dp))
            // The count comes straight from the view state; at 0, its default, the card shows no
            // badge.
            SongTableFloatingButton(
                count = viewState.newYoutubeShareCount,
                modifier = Modifier.padding(horizontal = SongTableHorizontalPadding),
                onClick = onFifthAction,
            )
            Spacer(modifier = Modifier.height(5.dp))
            SongTableTabs(
                selectedTabIndex = selectedTabIndex.value,
                // The pager cannot be dragged; the tabs drive its page
                onTabSelected = PageChangeLambda(coroutineScope, selectedTabIndex, pagerState)
            )
            // There is one page per SongTableSections entry, two in all, so a page number is also
            // an index into that list and into the tabs. PagerPageContent builds each page from
            // that index.
            HorizontalPager(
                count = SongTableSections.sections.size,
                state = pagerState,
                userScrollEnabled = false,
            ) { page ->
                PagerPageContent(
                    onSongSelected = onSearch,
                    tabIndex = page,
                )
            }
        }
    }
}

/** SongTableBody under the argument names its restart lambda, SongTableWrapper, passes. */
@Composable
fun SongTableBody(
    modifier: Modifier,
    viewState: SongTableViewState,
    onRefresh: () -> Unit,
    onSort: () -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onClose: () -> Unit,
    onItemClick: (String) -> Unit,
) = SongTableBody(modifier, viewState, EmptyActionLambda, onRefresh, onSort, onSearch, onSettings, onClose, onItemClick)

/** The song-table tab: a nav host of its own, with its own nav controller, starting at "song_table". */
@Composable
fun SongTableNavGraph(
    modifier: Modifier = Modifier,
) {
    // The controller is created here and kept across recompositions, so this graph has its own
    // back stack.
    val navController = rememberNavController()
    NavigationEffects(navController)
    AppNavHost(
        modifier = modifier,
        navController = navController,
        route = "song_table",
    )
}

/**
 * Draws one 40 dp tab per section. IndexedAction passes each tab's index to onTabSelected, and the
 * click shows no ripple because indication is null. The selected label uses the full content
 * colour and the others use half alpha.
 */
@Composable
fun SongTableTabs(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {

    // The indicator indexes tabPositions with selectedTabIndex, so the index must lie between 0
    // and the section count minus one; with two sections that means 0 or 1.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .thumbOffsetModifier(tabPositions[selectedTabIndex]),
                height = TAB_INDICATOR_HEIGHT,
            )
        }
    ) {
        SongTableSections.sections.forEachIndexed { index, page ->
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = IndexedAction(index, onTabSelected)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(page.labelRes),
                    fontSize = 15.sp,
                    color = if (index == selectedTabIndex)
                        LocalContentColor.current
                    else
                        LocalContentColor.current.copy(alpha = 0.5f),
                )
            }
        }
    }
}

/**
 * Lays out the tiles of songTabs at equal width, with weight 1 each. A 44 dp VerticalDivider goes
 * between neighbours, so four tiles get three dividers. Each click passes that tile's SongTableTab
 * to onTabSelected.
 */
@Composable
fun SongTabRow(
    modifier: Modifier = Modifier,
    onTabSelected: (SongTableTab) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for ((index, tab) in songTabs.withIndex()) {
            SongTabItem(
                modifier = Modifier.weight(1f),
                tab = tab,
                onClick = { onTabSelected(tab) }
            )

            // Dividers only between items
            if (index < songTabs.lastIndex) {
                VerticalDivider(width = 0.dp, height = 44.dp)
            }
        }
    }
}

/**
 * One tile: a 35 dp icon over an 11 sp label, 5 dp apart and centred, with the whole column as the
 * click target. The icon has no content description, so the label is the tile's only text.
 */
@Composable
fun SongTabItem(
    modifier: Modifier = Modifier,
    tab: SongTableTab,
    onClick: () -> Unit
) {

    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(tab.iconRes),
            contentDescription = null,
            modifier = Modifier.size(35.dp),
        )
        Text(
            text = stringResource(tab.labelRes),
            fontSize = 11.sp,
        )
    }

}

/**
 * The back arrow calls onBack and the search action calls onSearch; both default to
 * EmptyActionLambda. Only the search icon has a content description.
 */
@Composable
fun SongTableTopBar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = EmptyActionLambda,
    onSearch: () -> Unit = EmptyActionLambda,
) {
    AppTopBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(onClick = onSearch) {
                Icon(Icons.Default.Search, contentDescription = stringResource(R.string.song_table_search))
            }
        },
    )
}

/**
 * Draws the YouTube-import card: full width, a 20 dp shadow, CARD_SHAPE corners, and clickable as
 * a whole. A 345 by 75 dp box holds the import icon, a centred column with the title, an optional
 * count badge and a subtitle, and a trailing arrow icon.
 */
@Composable
fun SongTableFloatingButton(
    count: Int = 0,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The shadow uses the same CARD_SHAPE as the Surface, so its outline follows the rounded
    // corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(elevation = 20.dp, shape = CARD_SHAPE)
            .clickable(onClick = onClick),
        shape = CARD_SHAPE,
    ) {
        // When the card is wider than 345 dp, wrapContentSize centres the fixed-size box instead
        // of stretching it.
        Box(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .size(345.dp, 75.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = SongTableHorizontalPadding)
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_youtube_import),
                    contentDescription = null,
                )
                // weight(1f) gives the text column all the width left between the two icons, and
                // wrapContentWidth centres the text within it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                ) {
                    Row {
                        Text(
                            text = stringResource(R.string.song_table_06),
                            fontSize = 18.sp,
                        )
                        // The badge appears only for a positive count; 0 or a negative count shows
                        // the title alone, while a count of 3 shows a badge reading "3".
                        if (count > 0) {
                            SongTableCountLabel(
                                modifier = Modifier,
                                text = count.toString(),
                            )
                        }
                    }
                    // The subtitle colour is one of two fixed colours, chosen by
                    // MaterialTheme.colors.isLight, and is then drawn at 81 percent alpha.
                    Text(
                        text = stringResource(R.string.song_table_07),
                        fontSize = 11.sp,
                        color = Color(if (MaterialTheme.colors.isLight) 0xFF696969 else 0xFFBCBCBC)
                            .copy(alpha = 0.81f),
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_next),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Draws the count badge: white 11 sp text with 6 dp side padding on a BADGE_COLOR surface with
 * BADGE_SHAPE corners and a white 1 dp border. The modifier has no default.
 */
@Composable
fun SongTableCountLabel(
    modifier: Modifier,
    text: String,
) {
    Surface(
        modifier = modifier,
        shape = BADGE_SHAPE,
        color = BADGE_COLOR,
        border = BADGE_BORDER,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = Color.White,
            fontSize = 11.sp,
        )
    }
}

/**
 * This order fixes the left-to-right order of the icon tiles in SongTabRow, and so which of the
 * first four actions each tile calls (TabSwitchLambda).
 */
val songTabs = listOf(
    SongTableTab.CategoryTab,
    SongTableTab.SingerTab,
    SongTableTab.FavoriteTab,
    SongTableTab.HistoryTab,
)

/**
 * Shared by the card's shadow and its Surface, so both have the same 8 dp corners.
 */
val CARD_SHAPE = RoundedCornerShape(8.dp)

val TAB_INDICATOR_HEIGHT = 4.5.dp

/**
 * Used twice: as the card's horizontal margin in SongTableBody and as the inner padding of the
 * card's row.
 */
val SongTableHorizontalPadding = 15.dp

val BADGE_COLOR = Color(0xFFF6314C)

val BADGE_SHAPE = RoundedCornerShape(10.dp)

val BADGE_BORDER = BorderStroke(1.dp, Color.White)
