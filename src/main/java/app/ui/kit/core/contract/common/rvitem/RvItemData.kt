package app.ui.kit.core.contract.common.rvitem

/**
 * Where a snippet sits in a grid section: its row flags and the section's size, set while the
 * list is laid out.
 */
interface RvItemData {
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var isGridItem: Boolean
    var sectionCount: Int
    var totalGridItems: Int
}
