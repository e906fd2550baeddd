/*
 * Keeps the bound button data, which only setItem can change, and an optional click listener.
 */
package app.ui.zbutton

import ui.rv.snap.ItemBinder

class ZButtonViewModel(
    val listener: ZButtonClickListener?
) : ItemBinder<ZButtonViewData> {
    var item: ZButtonViewData? = null
        private set

    override fun setItem(item: ZButtonViewData) {
        this.item = item
    }
}
