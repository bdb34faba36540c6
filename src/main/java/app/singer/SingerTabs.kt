/*
 * Lists the tabs in display order, first to third, with ids ascending.
 */
package app.singer

val TABS: List<SingerTab> = listOf(
    SingerTab.FirstTab,
    SingerTab.SecondTab,
    SingerTab.ThirdTab
)
