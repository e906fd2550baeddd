/*
 * Opens or toggles a call popup on the activity when clicked. The click builds contact data from
 * the phone number. It stops if the activity is finishing or destroyed, or if it lacks the popup
 * container. An already added popup found by its tag is toggled. Otherwise a new
 * RestaurantCallFragment receives the data, the restaurant id and the intent extras, and replaces
 * the container content.
 */
package restaurant.contact

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.ui.FragmentHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.restaurant.RestaurantCallFragment

class CallRestaurantClickListener(
        private val phoneNumber: String?,
        private val activity: SeeAllHelperActivity,
        layout: LinearLayout,
        private val restaurantId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dataObject = RestaurantContactNextPageData()
        dataObject.phone = phoneNumber
        val mContext = context ?: return
        // Without the container view there is nowhere to place the popup.
        if (mContext.findViewById<View?>(R.id.popup_fragment_call_main) == null) return
        val callFragmentTemp = FragmentHelper.findFragment(mContext, "CALL_FRAGMENT_POPUP")
        // A popup that is already added is toggled instead of being replaced
        if (callFragmentTemp is RestaurantCallFragment && callFragmentTemp.isAdded) {
            callFragmentTemp.toggleCallPanel()
            return
        }
        val callFragment = RestaurantCallFragment()
        val args = Bundle()
        args.putSerializable("call_data", dataObject)
        args.putInt("RESTAURANT_ID", restaurantId)
        // The extras are added last, so an extra named call_data or RESTAURANT_ID overwrites the
        // value set above.
        mContext.intent.extras?.let { args.putAll(it) }
        callFragment.arguments = args
        FragmentHelper.replaceFragment(callFragment, R.id.popup_fragment_call_main, activity.supportFragmentManager, "CALL_FRAGMENT_POPUP")
    }

    /**
     * This is null once the activity is finishing or destroyed, and onClick then returns before
     * any fragment work.
     */
    private val context: SeeAllHelperActivity?
        get() = if (activity.isFinishing || activity.isDestroyed) null else activity



}
