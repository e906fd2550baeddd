/*
 * Sends a view click to the activity's back handling, unless the activity is already finishing.
 */
package restaurant.listeners

import android.view.View

internal class BackClickListener(activity: RestaurantMenuBaseActivity) : View.OnClickListener {
    private val activity: RestaurantMenuBaseActivity

    init {
        this.activity = activity
    }

    override fun onClick(view: View) {
        if (!activity.isFinishing) activity.onBackPressed()
    }
}
