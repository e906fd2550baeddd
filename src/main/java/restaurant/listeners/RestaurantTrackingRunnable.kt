/*
 * Asks the tabbed activity's presenter to show the rating summary for a restaurant. The double and
 * string are read from the atomic references only when the Runnable runs, so values set after
 * construction are used.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import java.util.concurrent.atomic.AtomicReference

class RestaurantTrackingRunnable(compact: StrippedRestaurantCompact, doubleRef: AtomicReference<Double?>, stringRef: AtomicReference<String?>, activity: TabbedRestaurantActivity) : Runnable {

    val compact = compact
    val doubleRef = doubleRef
    val stringRef = stringRef
    val activity = activity

    override fun run() {
        // A null double becomes 0.0, and nothing happens while the activity has no presenter.
        activity.presenter?.showRatingSummary(compact.resId, doubleRef.get() ?: 0.0,
            stringRef.get(), "");
    }

}
