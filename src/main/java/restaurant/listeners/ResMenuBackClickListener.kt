/*
 * Runs the activity's back handling on click, but skips it once the activity is already finishing.
 */
package restaurant.listeners

import android.view.View
import com.application.zomato.newRestaurant.view.ResMenuCartActivity

class ResMenuBackClickListener(val activity: ResMenuCartActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.isFinishing) {
            activity.onBackPressed()
        }
    }
}
