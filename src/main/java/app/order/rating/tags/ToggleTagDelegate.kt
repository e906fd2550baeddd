/*
 * Per-row view model for a toggle tag, carrying an optional listener whose onToggle takes the
 * selected state and the tag string.
 */
package app.order.rating.tags

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderrating.rv.toggletags.RatingTagData

class ToggleTagDelegate(val listener: ToggleTagListener? = null) : BaseItemViewModel<RatingTagData>() {

    interface ToggleTagListener {
        fun onToggle(isSelected : Boolean, tag: String)
    }
}
