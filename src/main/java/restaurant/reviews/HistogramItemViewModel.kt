/*
 * Wraps one Histogram entry and exposes a fixed table of five rating color resource ids.
 */
package restaurant.reviews

import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.ViewModel

class HistogramItemViewModel(@JvmField val histogram: Histogram) : ViewModel() {

    @JvmField
    val ratingColors: IntArray

    init {
        // Index 0 holds the rating-one color and index 4 holds the rating-five color.
        ratingColors = intArrayOf(
            R.color.z_color_rating_one,
            R.color.z_color_rating_two,
            R.color.z_color_rating_three,
            R.color.z_color_rating_four,
            R.color.z_color_rating_five
        )
    }
}
