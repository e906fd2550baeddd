/*
 * Handles a tap on a menu call button by logging the tap with the restaurant id and then showing a
 * call panel fragment in the activity's call container. If a RestaurantCallFragment is already
 * attached under the popup tag, the tap only toggles its panel. Otherwise a new fragment is built
 * from the phone data, the restaurant id and the activity's intent extras, and it replaces
 * whatever is in the container. Nothing is shown when the activity is finishing or destroyed, or
 * when it has no call container.
 */
package restaurant.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.analytics6.RestaurantEvents
import app.ui.FragmentHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment

internal class MenuCallClickListener(phone: String, activity: RestaurantMenuBaseActivity, layout: LinearLayout, resId: Int) : View.OnClickListener {
    private val resId: Int
    private val phone: String
    private val activity: RestaurantMenuBaseActivity

    init {
        this.activity = activity
        this.phone = phone
        this.resId = resId
    }

    override fun onClick(v: View) {
        val phoneData = RestaurantContactNextPageData()
        phoneData.phone = phone
        var menuActivity: RestaurantMenuBaseActivity? = activity
        val rId = resId
        RestaurantEvents.logCallButtonTapped(rId.toString(), "Menu")
        // The tap is logged before this check, so it is recorded even when the activity is going
        // away.
        if (!(!activity.isFinishing && !activity.isDestroyed)) {
            menuActivity = null
        }

        if (menuActivity != null && menuActivity.findViewById<View>(R.id.callFragmentContainer) != null) {
            var callPopup: Fragment?
            callPopup = FragmentHelper.findFragment(menuActivity, "CALL_FRAGMENT_POPUP")
            if (callPopup is RestaurantCallFragment) {
                val callPopup2 = if (callPopup.isAdded) callPopup else null
                if (callPopup2 != null) {
                    callPopup2.toggleCallPanel()
                    return
                }
            }
            callPopup = RestaurantCallFragment()
            val args: Bundle = Bundle()
            args.putSerializable("call_data", phoneData)
            args.putInt("RESTAURANT_ID", rId)
            val intent: Intent = menuActivity.getIntent()
            val bundle: Bundle? = intent.getExtras()
            // The extras are added after the call data and id, so an extra with the same key
            // overwrites them.
            if (bundle != null) {
                args.putAll(bundle)
            }
            (callPopup as Fragment).setArguments(args)
            FragmentHelper.replaceFragment(
                callPopup as Fragment,
                R.id.callFragmentContainer,
                menuActivity.getSupportFragmentManager(),
                "CALL_FRAGMENT_POPUP"
            )
        }
    }
}
