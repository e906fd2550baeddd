/*
 * Applies a DineCheckoutCartPageModel to the fragment's views. The header, the overlay and the
 * list are each rebound only when their update flag is set, but rvPayloads are always applied to
 * the adapter and then marked consumed. A non-zero overlay type hides the header and bottom
 * container and resets isFirstLoad and isInitialised. As a result, the next non-empty list
 * animates in and the next cart button data slides in again.
 */
package app.dine.checkout.cart.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class PageModelObserver<T>(
    val fragment: DineCheckoutCartFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        val model = (t as DineCheckoutCartPageModel)
        val idRv = R.id.rv
        val idPageHeader = R.id.pageHeader
        val idOverlay = R.id.overlay
        val idBottomContainer = R.id.bottomContainer

        model.run {

            if (updatePageHeader) {
                fragment.requireView().findViewById<ZDineGradientBannerView>(idPageHeader)
                    .setData(pageHeaderData)
            }

            if (updateNitroOverlay) {
                fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(idOverlay)
                    .setItem(nitroOverlayData)
                // Visibility changes only inside this branch, so when updateNitroOverlay is false
                // the header and bottom container keep their current state.
                if (nitroOverlayData.overlayType != 0) {
                    fragment.isFirstLoad = true
                    fragment.requireView().findViewById<LinearLayout>(idBottomContainer).visibility =
                        View.GONE

                    fragment.requireView().findViewById<ZDineGradientBannerView>(idPageHeader).visibility =
                        View.GONE
                    fragment.isInitialised = false
                } else {
                    fragment.requireView().findViewById<LinearLayout>(idBottomContainer).visibility =
                        View.VISIBLE

                    fragment.requireView().findViewById<ZDineGradientBannerView>(idPageHeader).visibility =
                        View.VISIBLE

                }
            }

            if (updateRvItems) {
                // An empty rvItems clears the adapter instead of setting an empty list.
                if (rvItems.isEmpty())
                    fragment.adapter.clear()
                else {
                    fragment.adapter.setItems(rvItems)
                    if (fragment.isFirstLoad) {
                        val rv = fragment.requireView().findViewById<RecyclerView>(idRv)
                        rv.scheduleLayoutAnimation()
                        // isFirstLoad is cleared once the layout animation is scheduled, so later
                        // list updates bind without animating until a non-zero overlay sets the
                        // flag again.
                        fragment.isFirstLoad = false
                    }
                }
            }

            DineUtils.applyPayloadsToAdapter(rvPayloads, fragment.adapter)

            // This call comes after applyPayloadsToAdapter and runs whether or not any update flag
            // was set.
            rvDataPayloadConsumed()

        }

    }
}
