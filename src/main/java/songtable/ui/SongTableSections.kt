/*
 * Lists the two sections in a fixed order, which sets the tab order and the page index each tab
 * stands for.
 */
package songtable.ui

object SongTableSections {
    val sections = listOf(
        SongTableSection.FirstSection,
        SongTableSection.SecondSection,
    )
}
