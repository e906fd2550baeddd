/*
 * Replaces a text view's text with a fixed string each time an animation repeats, so the swap
 * lands on repeat boundaries.
 */
package app.ui.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

class TextSwapAnimatorListener(
    private val text: String,
    private val textView: PaymentsTextView
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator?) {
        textView.text = text
    }
}
