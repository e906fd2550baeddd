/*
 * Row data for text rows; its type 3067 selects GoldTextViewHolder in UnlockAdapter.
 */
package app.gold.ui

import app.list.item.Typed

data class GoldTextRVData(
        val text: String,
        val textColor: Int,
        val textViewType: Int,
        val topMargin: Int = 0
) : Typed {
    override fun getType(): Int {
        return 3067
    }
}
