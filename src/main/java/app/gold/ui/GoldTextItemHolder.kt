/*
 * Stores the last GoldTextRVData given to setItem, for the binding to read.
 */
package app.gold.ui

import ui.rv.snap.ItemBinder

class GoldTextItemHolder : ItemBinder<GoldTextRVData> {

    var data: GoldTextRVData? = null

    override fun setItem(item: GoldTextRVData) {
        this.data = item
    }
}
