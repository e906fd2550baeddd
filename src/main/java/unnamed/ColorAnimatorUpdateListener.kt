/*
 * Applies each frame's animated Int to the pill view of an AssistedBuyingPillHolder. Mode 0 sets
 * it as the background color, mode 1 as the text color, and any other mode throws
 * NullPointerException.
 */
package unnamed

import android.animation.ValueAnimator
import app.pro.assistedbuying.AssistedBuyingPillHolder

class ColorAnimatorUpdateListener(
    val kind: Int,
    val host: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        // animatedValue is cast to Int, so the animator must produce Int values or this cast fails
        // on the first frame.
        if (kind == 0) {
            (host as AssistedBuyingPillHolder).pillView1.setBackgroundColor(anim.animatedValue as Int)
        } else if (kind == 1) {
            (host as AssistedBuyingPillHolder).pillView1.setTextColor(anim.animatedValue as Int)
        } else {
            throw NullPointerException()
        }
    }
}
