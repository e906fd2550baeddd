/*
 * Feeds each animation frame into a ZTextView. Mode 0 sets the Int value as the text color, mode 1
 * sets the Float value as the text size in pixels, and any other mode throws NullPointerException.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.TypedValue
import com.zomato.ui.lib.atom.ZTextView

class TextAnimatorUpdateListener(
    val kind: Int,
    val view: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        if (kind == 0) {
            (view as ZTextView).setTextColor(anim.animatedValue as Int)
        } else if (kind == 1) {
            (view as ZTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                anim.animatedValue as Float
            )
        } else {
            throw NullPointerException()
        }
    }
}
