package app.rescard.data.switcher

import android.animation.ValueAnimator
import android.view.View

/**
 * Paints the view with each colour of a running colour animation and reports its progress.
 */
class ColorUpdateListener(private val viewModel: WalletViewModel, private val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Int)?.let { view.setBackgroundColor(it) }
        viewModel.onProgressChanged(animation.animatedFraction)
    }
}
