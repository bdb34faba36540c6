/*
 * Checks a paging lazy list against a Pager whose source serves three pages of 20 songs. The
 * source appends each page number it is asked for to requested, so the test can tell from that
 * list which loads its scrolling started. The source clears failPage3 itself, so only the first
 * load of page 3 throws. The test scrolls under Robolectric, taps the retry row that the failure
 * leaves, and checks that the list then reaches Song 60.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.unit.dp
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import app.paging.PagingSourceFactory
import app.paging.SinglePage
import app.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PagingLazyListTest {
    private val rule = createComposeRule()
    @get:Rule val chain = withComponentActivity(rule)

    private val requested = mutableListOf<Int>()
    private var failPage3 = true

    // Three pages of 20 songs; page 3 fails until it is retried.
    private val pager = Pager(PagingConfig(pageSize = 20, prefetchDistance = 1, initialLoadSize = 20),
        pagingSourceFactory = PagingSourceFactory { page, size ->
            requested += page
            // The flag is cleared before the throw, so the retried request for page 3 succeeds.
            if (page == 3 && failPage3) { failPage3 = false; throw IOException("offline") }
            // Names run on across pages: on page 2, item 0 is (2 - 1) * 20 + 0 + 1 = "Song 21", so
            // page 3 holds Songs 41 to 60. The last argument is false only for page 3.
            SinglePage(page, List(size) { "Song ${(page - 1) * size + it + 1}" }, page < 3)
        })

    @Test
    fun showsTheFirstPageLoadsTheNextAtTheEndAndRetriesAFailedPage() {
        rule.setContent {
            PagingLazyList(pager.flow.collectAsLazyPagingItems(), content = { Text(it.toString(), Modifier.height(60.dp)) })
        }
        rule.onNodeWithText("Song 1").assertExists()
        // initialLoadSize equals pageSize, so the first load asks for page 1 alone.
        assertEquals(listOf(1), requested)

        // Index 19 is the last row of page 1, and with prefetchDistance 1, reaching it asks for
        // page 2.
        rule.onNode(hasScrollAction()).performScrollToIndex(19)
        rule.waitForIdle()
        assertEquals(listOf(1, 2), requested)
        rule.onNode(hasScrollAction()).performScrollToIndex(39)
        rule.onNodeWithText("Song 40").assertExists()
        rule.waitUntil { requested.size == 3 }
        // The failed page leaves the retry row at the end of the list.
        rule.onNode(hasScrollAction()).performScrollToIndex(40)
        rule.onNodeWithText("Loading failed. Tap to retry.").performClick()
        rule.waitUntil { requested.size == 4 }
        rule.onNode(hasScrollAction()).performScrollToIndex(59)
        rule.onNodeWithText("Song 60").assertExists()
        rule.onNodeWithText("Loading failed. Tap to retry.").assertDoesNotExist()
    }
}
