/*
 * Builds GuideActivity and checks that creating it turns shouldShowGuide off. The test then clicks
 * the adapter's page views: each click on pages 0 and 1 must move the pager on by one, and a click
 * on the third page must finish the activity.
 */
package com.melvozo.hikararemotecontroller.activity

import app.qrscan.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    /** The guide turns itself off once shown, each tap pages on, and a tap on the last page closes it. */
    @Test
    fun guidePagesToTheEndAndCloses() {
        AppSettings.shouldShowGuide = true
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        assertFalse(AppSettings.shouldShowGuide)
        val pager = guide.viewPager
        val pages = (pager.adapter as GuideActivity.GuidePagerAdapter).pages
        assertEquals(3, pager.adapter!!.count)
        // For example, clicking page 0 must leave currentItem at 1, and clicking page 1 must leave
        // it at 2.
        repeat(2) { page ->
            pages[page].performClick()
            assertEquals(page + 1, pager.currentItem)
        }
        // Two clicks leave the guide open on its last page.
        assertFalse(guide.isFinishing)
        pages[2].performClick()
        assertTrue(guide.isFinishing)
    }
}
