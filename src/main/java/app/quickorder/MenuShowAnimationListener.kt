/*
 * Show-animation counterpart: the menu button is made visible when the animation starts and is set
 * visible again at its end, so it stays shown.
 */
package app.quickorder

import android.view.View
import android.view.animation.Animation
import app.orderrating.ui.FavouritesFragmentBinding

class MenuShowAnimationListener(private val binding: FavouritesFragmentBinding) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        binding.menuButton.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.menuButton.visibility = View.VISIBLE
    }
}
