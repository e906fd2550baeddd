/*
 * Animator listener that hides the fragment's lottie_view when its animation ends or is cancelled;
 * start and repeat do nothing.
 */
package app.crystal.ui

import android.animation.Animator
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.image.AnimationData

class LottieHideListener(
    val fragment: CrystalFragmentV2,
    data: AnimationData
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Both end and cancel hide the view, so it disappears whichever way the animation stops;
     * requireView throws if the fragment's view is gone by then.
     */
    override fun onAnimationEnd(animation: Animator) {
        val lottieView = fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view)
        lottieView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        val lottieView = fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view)
        lottieView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {}
}
