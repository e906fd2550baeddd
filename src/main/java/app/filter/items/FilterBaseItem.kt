/*
 * Base filter item view model. setItem casts the bound object to FilterInnerItemData, stores it in
 * data and calls notifyChange. FilterToggleListener reads and updates this data.
 */
package app.filter.items

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import ui.rv.snap.BaseViewModel

open class FilterBaseItem(
    val callback: FilterActionCallback
) : BaseViewModel<Any>() {

    lateinit var data: FilterInnerItemData

    override fun setItem(item: Any) {
        data = item as FilterInnerItemData
        notifyChange()
    }
}
