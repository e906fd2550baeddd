/*
 * Keeps the image data bound to a list row. setItem casts its item, so any other type throws
 * ClassCastException.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderImageData
import ui.rv.snap.ItemBinder

class PostOrderImagePresenter : ItemBinder<Any> {

    var imageData: PostOrderImageData? = null

    override fun setItem(item: Any) {
        imageData = item as PostOrderImageData
    }

    companion object
}
