/*
 * Chains a second slide onto the end of another animation, then rotates which trailing block the
 * holder shows. When the first animation ends, the listener runs onEnd, slides the view for 300 ms
 * in the chosen direction, and afterwards advances holder.ratingIndex before asking the holder to
 * redraw the trailing block.
 */
package restaurant.corefeatures

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ZTrailingBlockData

internal class ShiftAnimatorListener(
    private val holder: RestaurantBasicInfoViewHolder,
    private val onEnd: (() -> Unit),
    private val view: View,
    private val forward: Boolean,
    private val offset: Int, private val items: ArrayList<ZTrailingBlockData>?, sleepTimer: Long
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        // The start and end points are read from translationX when this listener fires. For
        // example, with translationX 0, offset 20 and forward true, the view goes from 40 to 20;
        // with forward false it goes from -40 to -20.
        val animatorX = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_X, *floatArrayOf(
                if (forward) view.translationX + offset + offset
                else view.translationX - offset - offset,
                if (forward) view.translationX + offset else view.translationX - offset
            )
        )
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Advance to the next trailing block, wrapping back to the first after the last
                if (holder.ratingIndex == (items?.size ?: 0) - 1) {
                    holder.ratingIndex = 0
                } else {
                    holder.ratingIndex++
                }
                // The false flag and the item count (0 for null items) are passed on to the
                // holder's redraw.
                holder.updateRatingTrailingBlock(items, false, items?.size ?: 0)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        animatorX.setDuration(300).start()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
