/*
 * Keeps the valet data bound to a list row. setItem casts its item, so any other type throws
 * ClassCastException.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderValetData
import ui.rv.snap.ItemBinder

class PostOrderValetPresenter : ItemBinder<Any> {
    var valetData: PostOrderValetData? = null

    override fun setItem(item: Any) {
        this.valetData = item as PostOrderValetData
    }
}
