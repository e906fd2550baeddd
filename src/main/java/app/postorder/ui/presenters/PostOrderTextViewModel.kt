/*
 * Keeps the text data bound to a list row. setItem casts its item, so other item types throw
 * ClassCastException.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderTextData
import ui.rv.snap.ItemBinder

class PostOrderTextViewModel : ItemBinder<Any> {

    var textData: PostOrderTextData? = null

    override fun setItem(item: Any) {
        textData = item as PostOrderTextData
    }
}
