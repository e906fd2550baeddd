/*
 * Updates the page frame when a new page response arrives. The header billboard is either sized,
 * shown and loaded, or hidden, each under a transition. The bottom button then gets its data, a
 * click listener bound to this response, and is enabled and clickable only when a button exists
 * and its isActionDisabled equals 0.
 */
package app.gifting.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.zimageloader.ZImageLoader
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.lifecycle.Observer

class PageResponseObserver<T>(private val fragment: GiftingFragment) : Observer<T?> {
    override fun onChanged(response: T?) {
        val page = response as GiftingPageFetchResponse
        // The billboard shows only when the banner exists and its url is non-empty; a null or
        // empty url hides it.
        if (null != page.headerBanner && !page.headerBanner?.url.isNullOrEmpty()) {
            // Billboard height is derived from the screen width
            val imageHeight = (ViewUtils.getScreenWidth() / 1.14).toInt()
            // The transition starts before the height and visibility change so those changes
            // animate; 1 is the fade-in mode.
            TransitionManager.beginDelayedTransition(
                fragment.view?.findViewById<View>(R.id.bill_board_container) as FrameLayout, Fade(1)
            )
            (fragment.view?.findViewById<View>(R.id.billboard_image) as AppCompatImageView)
                .layoutParams.height =
                imageHeight

            (fragment.view?.findViewById<View>(R.id.billBoardLayout) as LinearLayout).visibility =
                View.VISIBLE
            // The placeholder drawable is built for the same image view and shown until the url
            // loads.
            ZImageLoader.loadImageWithDrawable(
                fragment.view?.findViewById<View>(R.id.billboard_image) as AppCompatImageView?,
                null,
                page.headerBanner?.url,
                0,
                getPlaceholderDrawableDefault(
                    null, fragment.view?.findViewById<View>(R.id.billboard_image) as AppCompatImageView?
                )
            )
        } else {
            // A null transition lets TransitionManager use its default one while hiding the
            // billboard.
            TransitionManager.beginDelayedTransition(
                fragment.view?.findViewById<View>(R.id.bill_board_container) as FrameLayout, null
            )
            (fragment.view?.findViewById<View>(R.id.billBoardLayout) as LinearLayout).visibility =
                View.GONE
        }


        (fragment.view?.findViewById<View>(R.id.bottom_button) as ZButton).setDataWithVisibility(
            page.bottomButton
        )
        (fragment.view?.findViewById<View>(R.id.bottom_button) as ZButton).setOnClickListener(
            BottomButtonClickListener(fragment, page)
        )
        (fragment.view?.findViewById<View>(R.id.bottom_button) as ZButton).isEnabled =
            page.bottomButton != null && page.bottomButton?.isActionDisabled == 0
        (fragment.view?.findViewById<View>(R.id.bottom_button) as ZButton).isClickable =
            page.bottomButton != null && page.bottomButton?.isActionDisabled == 0
    }
}
