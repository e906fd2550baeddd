/*
 * Once the fragment's container is laid out, this stretches the rating scale to the scroll view's
 * height less the npsTopVersion dimension, then stops listening; for example, 1200 - 200 = 1000
 * px.
 */
package belvonix.view

import android.view.ViewTreeObserver
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.belvonix.view.BelvoNixPageItemsFragment

class ScrollHeightLayoutListener(private val fragment: BelvoNixPageItemsFragment, private val ratingScaleItemView: RatingScaleItemView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removal takes effect only if this listener was added to this same container's observer.
        fragment.binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val lp = ratingScaleItemView.layoutParams
        lp.height = fragment.binding.scrollView.height - ResourceHelper.getDimensionPixelOffset2(R.dimen.npsTopVersion)
        ratingScaleItemView.layoutParams = lp
    }
}
