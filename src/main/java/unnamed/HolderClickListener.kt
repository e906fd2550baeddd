package unnamed

import android.view.View
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder

/**
 * A tap on the restaurant header's rating trailing block (its root or its background image). The
 * index names the click site: 0 and 1 in header modes 1 and 3, 2 and 3 in mode 2. Every site reports
 * the tap to the holder's listener.
 */
class HolderClickListener(val index: Int, val holder: RestaurantBasicInfoViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onRatingTrailingBlockClicked()
    }
}
