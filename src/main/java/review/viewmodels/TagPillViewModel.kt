package review.viewmodels

import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.ReviewTag

class TagPillViewModel(
        val tag: ReviewTag,
        val listener: TagClickListener?
) : ViewModel() {

    /**
     * Clickability comes straight from the tag itself.
     */
    fun isTagClickable() = tag.isClickable

    /** Whether the pill shows as chosen (stroked background, dark text). */
    var isSelected: Boolean = false

    /**
     * Receives the tag that was clicked on a pill.
     */
    interface TagClickListener {
        fun onTagClick(tag: ReviewTag)
    }

    /**
     * Receives tag clicks for a whole tag layout, outside the single pill.
     */
    interface OuterTagClickListener : TagClickListener

    companion object {}
}
