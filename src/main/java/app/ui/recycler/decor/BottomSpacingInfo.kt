/*
 * Contract for items that hold a bottom spacing value and a flag for whether it was initialized.
 */
package app.ui.recycler.decor

interface BottomSpacingInfo {
    var bottomSpacing: Int
    var isBottomPaddingInit: Boolean
}
