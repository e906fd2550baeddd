package app.dine.suborder.cart.ui

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class HideBannerRunnable(private val fragment: DineSuborderCartFragment) : Runnable {

    override fun run() {
        // requireView throws if the fragment has no view, so this must not run after the view is
        // destroyed.
        val layout = fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer)
        layout.visibility = View.GONE
    }
}
