/*
 * Binding model for a separator row that stores the given item, even a null one, and signals a
 * change.
 */
package app.cart.viewmodel

import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import ui.rv.snap.BaseViewModel

open class SeparatorViewModel : BaseViewModel<SeparatorItemData?>() {

    var data: SeparatorItemData? = null
    override fun setItem(item: SeparatorItemData?) {
        data = item
        notifyChange()
    }
}
