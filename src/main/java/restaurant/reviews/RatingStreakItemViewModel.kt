/*
 * Holds one streak entry: its rating, the shown streak count, its index (default -1) and color;
 * totalPadding is twice the side padding in pixels.
 */
package restaurant.reviews

import app.utils.ResourceHelper
import com.zomato.restaurantkit.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.ViewModel

class RatingStreakItemViewModel(
    @JvmField val rating: Double,
    @JvmField val streakCount: Int,
    @JvmField val position: Int = -1,
    @JvmField val colorData: ColorData?
) : ViewModel() {

    @JvmField
    val totalPadding: Int

    init {
        totalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2
    }
}
