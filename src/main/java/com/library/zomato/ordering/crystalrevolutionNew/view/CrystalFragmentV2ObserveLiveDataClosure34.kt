/*
 * Shows the fragment's lottie_view and plays an animation loaded from the emitted url. It then
 * attaches a LottieHideListener built from the fragment and the same animation data.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.view.View
import app.crystal.ui.LottieHideListener
import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.image.AnimationData

// Shows and plays the lottie animation from the given url, when it is not empty.
class CrystalFragmentV2ObserveLiveDataClosure34(
  private val fragment: CrystalFragmentV2
) : (AnimationData) -> Unit {

  override fun invoke(it: AnimationData) {
    val url = it.url ?: return
    // A null or empty url returns before the view is touched, so the view keeps its previous
    // visibility.
    val nonEmptyUrl = (if (url.length > 0) url else null) ?: return
    // requireView throws if the fragment has no view, so this must run while the view exists.
    fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view).visibility = View.VISIBLE
    val zLottieAnimationView = fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view)
    val repeatCount = it.repeatCount
    // A missing repeatCount becomes 0, so the animation plays once.
    zLottieAnimationView.setRepeatCount(repeatCount ?: 0)
    fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view).setAnimationFromUrl(nonEmptyUrl)
    fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view).playAnimation()
    // Each emission adds one more listener to the same view.
    fragment.requireView().findViewById<ZLottieAnimationView>(R.id.lottie_view).addAnimatorListener(LottieHideListener(fragment, it))
  }
}
