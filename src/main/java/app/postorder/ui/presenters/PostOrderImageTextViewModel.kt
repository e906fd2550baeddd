/*
 * Keeps a row's image-text data plus an action click listener. setItem casts its item, so passing
 * any other type throws ClassCastException.
 */
package app.postorder.ui.presenters

import app.postorder.actions.ActionClickListener
import com.library.zomato.ordering.postorder.data.PostOrderImageTextData
import ui.rv.snap.ItemBinder

class PostOrderImageTextViewModel : ItemBinder<Any> {

    var imageTextData: PostOrderImageTextData? = null
    var listener: ActionClickListener? = null

    override fun setItem(item: Any) {
        imageTextData = item as PostOrderImageTextData
    }
}
