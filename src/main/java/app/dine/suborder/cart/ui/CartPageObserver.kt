/*
 * Applies each DineSuborderCartPageModel to the cart screen in four independent sections: overlay,
 * list items, cart-button banner and bottom button. Each section runs only when its update flag is
 * set, so a model can refresh one part and leave the rest as it was. Views are looked up from
 * requireView on every use, so this must run only while the fragment's view exists. The fragment's
 * isFirstLoad and isLoading flags carry over between calls: a non-zero overlay type clears both,
 * so the next item update replays the list layout animation and the next button update replays the
 * slide-in.
 */
package app.dine.suborder.cart.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartPageObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        val data = (o as DineSuborderCartPageModel)

        with(DineSuborderCartFragment) {
            if (data.updateNitroOverlay) {
                val overlayData = data.nitroOverlayData
                fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).setItem(overlayData)
                // An overlayType of 0 keeps the bottom container visible; any other value hides it
                // and resets both animation flags.
                if (overlayData.overlayType == 0) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.bottomContainer).visibility = View.VISIBLE
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.bottomContainer).visibility = View.GONE
                    fragment.isFirstLoad = false
                    fragment.isLoading = false
                }
            }
            if (data.updateRvItems) {
                val items = data.rvItems
                if (items.isEmpty()) {
                    fragment.adapter.clear()
                } else {
                    fragment.adapter.setItems(items)
                    // isLoading lets the layout animation play once after each reset rather than
                    // on every item update; an empty list only clears the adapter and leaves the
                    // flag alone.
                    if (!fragment.isLoading) {
                        fragment.isLoading = true
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).scheduleLayoutAnimation()
                    }
                }
            }
            if (data.updateCartButtonBanner) {
                val bannerData = data.cartButtonBanner
                // A null banner, or one whose enabled is not true, takes the hide branch.
                if (bannerData?.enabled == true) {
                    // The cart button's top shadow is turned off while the banner is shown.
                    fragment.requireView().findViewById<GenericCartButton>(R.id.bottomButton).setTopShadowVisible(false)
                    fragment.requireView().findViewById<ZImageView>(R.id.bannerImage)
                        .setZImageDataWithPlaceholder(bannerData.imageData)
                    fragment.requireView().findViewById<ZTextView>(R.id.bannerTitle)
                        .setZTextDataDefault(bannerData.titleData)
                    fragment.requireView().findViewById<ZTextView>(R.id.bannerSubtitle)
                        .setZTextDataDefault(bannerData.subtitleData)
                    val gradientBgColor = bannerData.gradientData?.getLinearGradientColorDrawable(
                        context = fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).context
                    )
                    // Clearing the background when no gradient is given stops an earlier gradient
                    // from staying on the banner.
                    if (gradientBgColor != null) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).background =
                            gradientBgColor
                    } else {
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).background = null
                    }
                    fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).visibility =
                        View.VISIBLE
                    // Fades in over 300 ms only when alpha is not already 1, so a banner that is
                    // already fully shown does not flash on repeated updates.
                    if (fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).alpha != 1f) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).alpha = 0f
                        fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).animate()
                            .alpha(1f)
                            .setDuration(300).start()
                    }
                } else {
                    // With no banner the top shadow returns; the fade-out always starts from alpha
                    // 1 and runs HideBannerRunnable when it ends.
                    fragment.requireView().findViewById<GenericCartButton>(R.id.bottomButton).setTopShadowVisible(true)
                    fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).alpha = 1f
                    fragment.requireView().findViewById<LinearLayout>(R.id.cartButtonBannerContainer).animate()
                        .alpha(0f)
                        .withEndAction(HideBannerRunnable(fragment)).setDuration(300).start()
                }
            }
            if (data.updateBottomButton) {
                val bottomData = data.bottomButtonData
                val cartButtonData = bottomData?.genericCartButtonData
                if (cartButtonData != null) {
                    fragment.requireView().findViewById<GenericCartButton>(R.id.bottomButton)
                        .setCartButtonData(cartButtonData)
                    fragment.requireView().findViewById<LinearLayout>(R.id.bottomContainer).visibility = View.VISIBLE
                    fragment.requireView().findViewById<GenericCartButton>(R.id.bottomButton).visibility = View.VISIBLE

                    // isFirstLoad makes the slide-from-bottom animation play only on the first
                    // button update after a reset.
                    if (!fragment.isFirstLoad) {
                        fragment.isFirstLoad = true
                        val anim = AnimationUtils.loadAnimation(
                            fragment.requireView().findViewById<GenericCartButton>(R.id.bottomButton).context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        fragment.requireView().findViewById<LinearLayout>(R.id.bottomContainer).startAnimation(anim)
                    }
                    val hasMessage = !cartButtonData.cartMessageData?.text.isNullOrEmpty()

                    // Example: a cart message with text gives the button container the size_100
                    // height; null or empty text gives size_80.
                    val dimenRes = if (hasMessage) {
                        R.dimen.size_100
                    } else {
                        R.dimen.size_80
                    }
                    ViewUtils.setViewHeight(
                        fragment.requireView().findViewById<FrameLayout>(R.id.cartButtonContainer),
                        ResourceHelper.getDimensionPixelOffset2(dimenRes)
                    )
                } else {
                    // Missing button data hides the whole bottom container.
                    fragment.requireView().findViewById<LinearLayout>(R.id.bottomContainer).visibility = View.GONE
                }
            }
        }
    }
}
