/*
 * Shows or hides the tips sheet's cart button container as button data arrives, sliding it up on
 * first appearance and sizing it by whether a cart message is present.
 */
package app.tips.cart

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonObserver(val bottomSheet: TipsCartBottomSheet) : Observer<GenericCartButton.CartButtonData2?> {
    override fun onChanged(data: GenericCartButton.CartButtonData2?) {
        if (data != null) {
            // requireView throws if the sheet has no view, so this observer must only receive
            // values while the view exists.
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
            bottomSheet.requireView().findViewById<GenericCartButton>(R.id.genericCartButton).setCartButtonData(
                data
            )
            // hasLoaded limits the slide-in animation to the first non-null value after the
            // container was hidden; a later null resets it.
            if (!bottomSheet.hasLoaded) {
                bottomSheet.hasLoaded = true
                val bottomUp = AnimationUtils.loadAnimation(bottomSheet.requireView().findViewById<LinearLayout>(
                    R.id.cartButtonContainer).context, R.anim.item_animation_slide_from_bottom)
                bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).startAnimation(bottomUp)
            }
            // The container is taller when the button carries extra text
            val containerHeight =
                if (data.cartMessageData?.text?.isNotEmpty() == true) R.dimen.size_100 else R.dimen.size_80
            // The chosen dimension resource is converted to pixels here; null text and empty text
            // both fall to size_80.
            ViewUtils.setViewHeight(
                bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer),
                ResourceHelper.getDimensionPixelOffset2(containerHeight)
            )
        } else {
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
            bottomSheet.hasLoaded = false
        }
    }
}
