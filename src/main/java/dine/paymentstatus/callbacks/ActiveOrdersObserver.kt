/*
 * Reacts to each emission of active-order data by lining the top icon up with the header icon,
 * starting a pair of animations built by the fragment for the list and the icon, and showing or
 * hiding the page dimming view. It reads fragment.isLoaded at every step and then flips it, so
 * successive emissions alternate between two states.
 */
package dine.paymentstatus.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import dine.paymentstatus.model.DinePaymentStatusOrdersData

class ActiveOrdersObserver<T>(val fragment: DinePaymentStatusFragment): Observer<Any?> {
    override fun onChanged(model: Any?) {
        // Throws if the emitted value is null or of another type.
        model as DinePaymentStatusOrdersData
        fragment.requireView().findViewById<ZIconFontTextView>(R.id.activeOrderRvTopIcon).let {
            it.x = fragment.requireView().findViewById<ZIconFontTextView>(R.id.pageHeaderIcon).x
            it.translationY = it.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
        }
        // A null order list is passed on as an empty list.
        val items = model.adapterOrders ?: emptyList()
        val rvShowAnimation = fragment.animateRvVisibility(
            fragment.isLoaded,
            items,
            true,
            false
        )
        val topIconAnimation =
            fragment.animateRvVisibility(fragment.isLoaded, items, false, true)

        // Clearing first drops any animation still running from the previous emission before the
        // new one starts.
        fragment.requireView().findViewById<RecyclerView>(R.id.activeOrdersRv).clearAnimation()
        fragment.requireView().findViewById<RecyclerView>(R.id.activeOrdersRv)
            .startAnimation(rvShowAnimation)
        fragment.requireView().findViewById<ZIconFontTextView>(R.id.activeOrderRvTopIcon)
            .clearAnimation()
        fragment.requireView().findViewById<ZIconFontTextView>(R.id.activeOrderRvTopIcon)
            .startAnimation(topIconAnimation)

        fragment.requireView().findViewById<View>(R.id.pageAlphaView)
            .setVisibility(if (fragment.isLoaded) View.GONE else View.VISIBLE)
        fragment.isLoaded = !fragment.isLoaded
    }
}
