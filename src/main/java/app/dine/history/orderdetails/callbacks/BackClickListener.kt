/*
 * Makes a view click act like the system back button by calling the history order activity's
 * onBackPressed.
 */
package app.dine.history.orderdetails.callbacks

import android.view.View
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity

class BackClickListener(private val activity: DineHistoryOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
