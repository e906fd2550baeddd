/*
 * Binding item for an editorial header's text and image url, with image dimensions fixed when the
 * item is created.
 */
package app.restaurant.pager

import com.application.zomato.newRestaurant.evdaVan.model.data.HeaderData
import com.zomato.ui.android.utils.ViewUtils
import ui.rv.snap.BaseViewModel

class EditorialHeaderDataItem : BaseViewModel<Any?>() {
    var text: String? = null
    var imageUrl: String? = null
    /**
     * Width is 40% of the screen and height keeps a 4.32 ratio: a screen width of 1080 gives 432
     * by 100.
     */
    val width: Int = (ViewUtils.getScreenWidth() * 0.4f).toInt()
    val height: Int = (width / 4.32f).toInt()

    override fun setItem(o: Any?) {
        val data = o as HeaderData?
        data?.let {
            imageUrl = it.imageUrl
            text = it.text
            notifyChange()
        }
    }
}
