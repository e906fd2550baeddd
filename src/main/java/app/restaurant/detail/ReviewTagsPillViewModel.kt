/*
 * Holds the review-tag pill data of one list row and keeps the tag listener given at construction.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import ui.rv.snap.BaseViewModel

class ReviewTagsPillViewModel(val listener: ReviewTagListener?) : BaseViewModel<Any?>() {

    var data: ReviewTagsPillData? = null

    override fun setItem(item: Any?) {
        data = item as ReviewTagsPillData?
        notifyChange()
    }

    /**
     * Callbacks for clearing a collection's tags, picking one tag, and checking or unchecking a
     * tag in a collection.
     */
    interface ReviewTagListener{
        fun onTagCleared(collectionId: String?)
        fun onTagSelected(tag: ReviewTag)
        fun onTagToggled(collectionId: String?, tagId: String?, isChecked: Boolean?)
    }

    companion object
}
