/*
 * Turns rating streak data from setItem into at most eight RatingStreakItemViewModel rows and
 * notifies observers. visibleCount is computed first because every item receives it as its
 * streakCount, so each row knows how many rows are shown.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData
import java.util.ArrayList

class RatingStreakViewModel : BaseViewModel<Any?>() {

    @JvmField
    var data: ResRatingStreakData? = null

    @JvmField
    var items: ArrayList<RatingStreakItemViewModel>? = null

    @JvmField
    var visibleCount: Int = 0

    override fun setItem(data: Any?) {
        // visibleCount caps the array size at 8: 12 entries give 8, 3 entries give 3, and null
        // data gives 0.
        this.data = data as ResRatingStreakData?
        this.visibleCount = Math.min(
            this.data?.ratingStreakArray?.size ?: 0,
            8
        )

        var ratingArray = this.data?.ratingStreakArray
        // A null or empty array leaves items from an earlier call in place.
        ratingArray = ratingArray?.takeIf { !it.isEmpty() }

        ratingArray?.let { streaks ->
            this.items = ArrayList<RatingStreakItemViewModel>().also { list ->
                var index = 0
                for (element in streaks) {
                    // only the first eight streak entries get an item
                    if (index < 8) {
                        list.add(
                            RatingStreakItemViewModel(
                                element.rating,
                                visibleCount,
                                index,
                                element.colorData
                            )
                        )
                    }
                    index++
                }
            }
        }
        notifyChange()
    }

    companion object
}
