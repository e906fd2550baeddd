/*
 * Reacts to selection events of any type. A chosen donation option clears the selection of the
 * other options in the adapter, and a citizenship checkbox toggles the button container. Both
 * branches run only while the fragment is added and its activity is alive, and other payload types
 * are ignored.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.application.zomato.ralrerio.cartPage.view.ZDonationOptionsData

class CartSelectionObserver(
    val fragment: RalreRioCartFragment
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        if (fragment.isAdded) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                if (it is ZDonationOptionsData) {
                    // Deselect every other donation option
                    val adapter = fragment.adapter
                    // Options are compared by postKey, so the emitted option and any option with
                    // the same key keep their state. Example: with options a, b and c, emitting b
                    // sets a and c to false.
                    adapter.getItems().forEachIndexed { index, data ->
                        if (data is ZDonationOptionsData) {
                            val donationOption = adapter.getItemOrNull(index)
                            if (donationOption is ZDonationOptionsData && donationOption.postKey != it.postKey) {
                                donationOption.isSelected = false
                                // The item is changed in place and then written back at the same
                                // index, so the list size never changes during the loop.
                                adapter.setItemAt(index, donationOption)
                            }
                        }
                    }
                }

                if (it is CitizenShipCheckbox) {
                    // This follows the same rule as CartButtonVisibilityObserver: only false hides
                    // the container, and null shows it.
                    if (it.isSelected == false) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
                    } else {
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
