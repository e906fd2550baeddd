/*
 * Holds a post-order header row's data and forwards its action button's deeplink to the
 * interaction listener when the action is clicked.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.zomato.ui.lib.utils.rv.ViewModel
import ui.rv.snap.ItemBinder

class PostOrderHeaderViewModel : ViewModel(), ItemBinder<Any> {

    var header: PostOrderHeaderData? = null
        private set
    var listener: PostOrderInteractionListener? = null

    override fun setItem(item: Any) {
        // The cast throws ClassCastException for any item that is not PostOrderHeaderData.
        header = item as PostOrderHeaderData
        notifyChange()
    }

    fun handleActionClick() {
        // Nothing happens before a header is set or while the listener is null. A missing action
        // button results in a null deeplink being passed on.
        header?.let {
            listener?.onDeeplinkClicked(it.actionButton?.deeplink)
        }
    }
}
