/*
 * Callbacks that filter items and their listeners raise when a time, a check item, a sort or other
 * toggle, or a check label changes.
 */
package app.filter.items

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData

interface FilterActionCallback {
    fun onTimeSelected(hour: Int, min: Int)
    fun onCheckItemSelected(data: FilterInnerItemData)
    fun onSortSelected(data: FilterInnerItemData)
    fun onOtherSelected(data: FilterInnerItemData)
    fun onCheckLabelChanged(data: FilterInnerItemData)
}
