/*
 * Holds the collection row that a bound item shows: setItem casts the incoming item to
 * CollectionRvData, so any other non-null type throws ClassCastException, then calls notifyChange
 * so bindings read it again; the callback receives deeplinks.
 */
package app.galvotro.viewmodels

import ui.rv.snap.BaseViewModel
import app.utils.ResourceAccessor
import com.application.zomato.galvotro.rvdata.CollectionRvData

class CollectionItemViewModel(
    val resourceManager: ResourceAccessor,
    val callback: CollectionItemViewModel.CollectionClickCallback?
) : BaseViewModel<Any?>() {

    interface CollectionClickCallback {
        fun onDeeplink(deeplink: String?)
    }

    var collection: CollectionRvData? = null

    override fun setItem(item: Any?) {
        collection = item as CollectionRvData?
        notifyChange()
    }
}
