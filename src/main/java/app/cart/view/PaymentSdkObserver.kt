/*
 * Any value registers the view model as an observer of the location controller and opens location
 * settings from the fragment's activity; when no activity is attached, nothing happens.
 */
package app.cart.view

import androidx.lifecycle.Observer
import app.cart.coroutines.CartPageView
import app.location.core.LocationController
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class PaymentSdkObserver<T>(val viewModel: CartPageView, val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        cartFragment.apply {
            activity?.let {
                LocationController.getInstance().addObserver(viewModel)
                LocationController.getInstance().openLocationSettings(it)
            }
        }
    }
}
