/*
 * Handles the back button: logs the fragment's back-tap event through the host view model, when it
 * can be reached, and then asks the activity to go back.
 */
package address.view.listeners

import android.view.View
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class FragmentBackClickListener(private val fragment: LocationMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hostCallbacks?.get()?.fragmentViewModel?.trackEvent(fragment.backButtonTapEvent)
        fragment.activity?.onBackPressed()
    }
}
