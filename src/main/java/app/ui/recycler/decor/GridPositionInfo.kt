/*
 * Contract for grid items: section and grid item counts, plus first-row and last-row flags.
 */
package app.ui.recycler.decor

interface GridPositionInfo {
    fun setSectionCount(sectionCount: Int)

    fun setTotalGridItems(totalGridItems: Int)

    var isGridItem: Boolean
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
}
