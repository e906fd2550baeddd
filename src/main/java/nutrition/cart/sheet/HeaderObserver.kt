/*
 * Binds header data to the sheet's location and delivery sections. Each section is bound through
 * its view holder and shown when its data is present, and hidden otherwise.
 */
package nutrition.cart.sheet

import android.view.View
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartHeaderViewData
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import androidx.lifecycle.Observer

class HeaderObserver<T>(val bottomSheet: NutritionCartBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as NutritionCartHeaderViewData

        // The ?: run branch runs only when locationInfo is null, because the let block ends in an
        // assignment that yields Unit. If that block ever ended in a nullable value, both branches
        // could run.
        data.locationInfo?.let {
            bottomSheet.locationInfoViewHolder.bind(it)
            bottomSheet.requireView().findViewById<View>(R.id.locationInfoContainer).visibility = View.VISIBLE
        } ?: run {
            bottomSheet.requireView().findViewById<View>(R.id.locationInfoContainer).visibility = View.GONE
        }

        // This section is handled apart from location, so either one can be shown while the other
        // is hidden.
        data.deliveryInfo?.let {
            bottomSheet.deliveryInfoViewHolder.bind(it)
            bottomSheet.requireView().findViewById<View>(R.id.deliveryInfoContainer).visibility = View.VISIBLE
        } ?: run {
            bottomSheet.requireView().findViewById<View>(R.id.deliveryInfoContainer).visibility = View.GONE
        }
    }
}
