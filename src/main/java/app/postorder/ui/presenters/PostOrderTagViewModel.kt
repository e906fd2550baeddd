/*
 * Keeps the tag item bound to a row plus a handler for its links. setItem throws
 * ClassCastException for any other item type.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderTagItem
import ui.rv.snap.ItemBinder

class PostOrderTagViewModel : ItemBinder<Any> {

    var tagItem: PostOrderTagItem? = null
    var listener: PostOrderTagActionHandler? = null

    override fun setItem(item: Any) {
        tagItem = item as PostOrderTagItem
    }
}
