/*
 * Acts as the star bar's rating listener for a delivery rating row and relays each change outward.
 */
package ordering.deliveryrating

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating.OrderRatingData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class DeliveryRatingItem(val listener: ZStarRatingBar.RatingChangeListener? = null) : BaseItemViewModel<OrderRatingData>(), ZStarRatingBar.RatingChangeListener {
    override fun onRatingChange(rating: Int): Boolean {
        // Flags the bound data as rated first; with no item bound, nothing is flagged.
        item?.rated = true
        listener?.onRatingChange(rating)
        return true
    }

}
