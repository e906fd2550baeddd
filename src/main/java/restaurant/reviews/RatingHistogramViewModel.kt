/*
 * Takes a rating histogram from setItem, builds one HistogramItemViewModel per histogram entry in
 * array order, and notifies observers.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData

class RatingHistogramViewModel : BaseViewModel<Any?>() {

    @JvmField
    var ratingHistogram: ResRatingHistogramData? = null

    @JvmField
    var items: ArrayList<HistogramItemViewModel>? = null

    override fun setItem(item: Any?) {
        ratingHistogram = item as ResRatingHistogramData?
        var histogramArray = ratingHistogram?.histogramArray
        // A null or empty array leaves items unchanged, so rows from an earlier call remain.
        histogramArray = histogramArray?.takeIf { !it.isEmpty() }
        histogramArray?.let {
            items = ArrayList<HistogramItemViewModel>().also { arrayList ->
                for (histogram in it) {
                    arrayList.add(HistogramItemViewModel(histogram))
                }
            }
        }
        notifyChange()
    }
}
