/*
 * Sets up the header's action button from each NavigationHeaderData emission, using only the first
 * right button. Null emissions are ignored. Visibility is left to updateVisibility, padding is set
 * to zero horizontally and micro spacing vertically, and a click listener is bound to the chosen
 * button data.
 */
package app.order.summary.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment
import com.zomato.ui.lib.atom.ZButton

class SummaryHeaderObserver<T>(val fragment: GenericOrderSummaryFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        with(data as NavigationHeaderData? ?: return)
        {
            // Safe calls let a missing header or action button skip every step below without
            // failing.
            val buttonLayout = fragment.requireView().findViewById<View>(R.id.header)?.findViewById<ZButton>(R.id.actionButton)
            // getOrNull(0) yields null for a null or empty list, and that null still reaches
            // updateVisibility and the listener.
            val buttonData = rightButtons?.getOrNull(0)
            val paddingVertical = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
            val paddingHorizontal = ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0)
            buttonLayout?.updateVisibility(buttonData, R.dimen.sushi_spacing_between)
            buttonLayout?.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            buttonLayout?.setOnClickListener(HeaderActionClickListener(
                owner = this@SummaryHeaderObserver,
                buttonData = buttonData,
                paddingHorizontal = paddingHorizontal,
                paddingVertical = paddingVertical ))

        }
    }
}
