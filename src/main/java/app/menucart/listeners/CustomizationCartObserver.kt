/*
 * Opens the restaurant menu when a dish-search cart value is observed, handing over that cart's
 * bundle.
 */
package app.menucart.listeners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment

class CustomizationCartObserver<T>(private val fragment: CustomizationContainerFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val cartDataModel = t as DishSearchCartDataModel
        // The fragment must be attached, since this non-null cast needs an activity.
        val activity = fragment.activity as FragmentActivity
        // A missing view model or repo falls back to restaurant id 0.
        val resId = fragment.viewModel?.repo?.resId ?: 0
        OrderSDK.openMenu(resId, activity, cartDataModel.getMenuCartBundle(activity), null, "")
    }
}
