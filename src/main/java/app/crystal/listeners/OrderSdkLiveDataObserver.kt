/*
 * On each LiveData change, asks the OrderSDK delegate to handle an order event for the fragment's
 * activity and its booking result's order tag. Non-Boolean values make the cast throw.
 */
package app.crystal.listeners

import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import androidx.lifecycle.Observer

class OrderSdkLiveDataObserver<T>(private val fragment: CrystalFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val isScreenInFocus = t as Boolean?
        OrderSDK.getInstance().sdkDelegate.handleOrderEvent(fragment.activity, fragment.addBookingResult?.getOrderTag())
    }
}
