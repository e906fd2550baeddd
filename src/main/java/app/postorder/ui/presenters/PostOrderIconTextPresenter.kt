/*
 * Stores a row's icon-text data together with a listener for clicks on it.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderIconTextData
import ui.rv.snap.ItemBinder

class PostOrderIconTextPresenter : ItemBinder<Any> {

    var iconTextData: PostOrderIconTextData? = null
    var listener: PostOrderIconTextListener? = null

    override fun setItem(item: Any) {
        // Any other item type throws ClassCastException, and unlike the header view model, no
        // change notification follows.
        iconTextData = item as PostOrderIconTextData

    }

}
