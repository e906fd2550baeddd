/*
 * Applies the system window top inset to the menu screen: it pads the root container by the inset
 * and sets the bottom bar's top margin to the toolbar height plus the inset.
 */
package restaurant.listeners

import android.view.View
import android.view.WindowInsets
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.R
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault

class ResMenuInsetsListener(val activity: ResMenuCartActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsets): WindowInsets {
        // set padding for root container
        activity.binding?.rootContainer?.setPadding(0, insets.systemWindowInsetTop, 0, 0)

        // set marginTop for bottom bar
        activity.binding?.bottomBar?.let {
            // For example, a 56px toolbar and a 24px inset give a top margin of 80px.
            val topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen
                .toolbar_height) + insets.systemWindowInsetTop
            it.setMarginsIfChangedDefault(top = topMargin)
        }

        // The insets are returned unchanged rather than consumed.
        return insets
    }
}
