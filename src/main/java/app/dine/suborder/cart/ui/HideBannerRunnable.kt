package app.dine.suborder.cart.ui

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class HideBannerRunnable(private val fragment: DineSuborderCartFragment) : Runnable {

    override fun run() {
        // The fragment may have no view by the time this runs, in which case there is nothing to
        // hide.
        val layout = fragment.view?.findViewById<LinearLayout>(R.id.cartButtonBannerContainer) ?: return
        layout.visibility = View.GONE
    }
}
