/*
 * Sends a back press to the activity on click unless the activity is finishing.
 */
package restaurant.contact

import android.view.View
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity

class BackClickListener(private val activity: SeeAllHelperActivity) : View.OnClickListener {
    /**
     * This is null while the activity finishes, so those clicks are ignored.
     */
    private val context: SeeAllHelperActivity?
        get() = if (activity.isFinishing) null else activity

    override fun onClick(v: View?) {
        context?.onBackPressed()
    }
}
