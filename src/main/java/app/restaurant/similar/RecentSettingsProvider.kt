/*
 * Supplies a similar-restaurants list from recently viewed restaurants, loaded by a
 * RecentlyViewedTask on the AsyncTask thread pool. Results go back through the listener, which is
 * cast to RestaurantListPresenter.
 */
package app.restaurant.similar

import android.os.AsyncTask
import app.bridge.RecentlyViewedTask
import app.utils.ResourceUtils
import app.utils.CollectionUtils
import com.application.zomato.R
import com.application.zomato.data.Restaurant
import com.zomato.commons.logging.ZCrashLogger
import similar.restaurant.RestaurantListPresenter
import similar.restaurant.SimilarRestaurantsModel
import java.util.ArrayList

class RecentSettingsProvider : SimilarRestaurantsModel.DataSource {
    override fun fetch(listener: SimilarRestaurantsModel.DataSource.Listener?) {
        val task = object : RecentlyViewedTask() {
            override fun onRestaurantsLoaded(restaurants: ArrayList<Restaurant>?) {
                // With no recent restaurants, the model's target gets the error that an empty
                // list gives, in place of a list.
                if (CollectionUtils.isNullOrEmpty(restaurants)) {
                    listener?.let { (it as RestaurantListPresenter).model.target?.onError("") }
                } else {
                    (listener as RestaurantListPresenter?)?.onRestaurantsLoaded(restaurants)
                }
            }
        }

        // A fresh task is made on each fetch, and if starting it throws, the exception is only
        // logged and the listener gets no callback.
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * The title comes from the settings_left_recent string resource.
     */
    override fun getTitle(): String {
        return ResourceUtils.getString(R.string.settings_left_recent)
    }
}
