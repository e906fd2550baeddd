/*
 * Hide-animation listener: the menu button stays visible while the animation plays and is set to
 * GONE, leaving the layout, once it ends.
 */
package app.quickorder

import android.view.View
import android.view.animation.Animation
import app.orderrating.ui.FavouritesFragmentBinding

class MenuHideAnimationListener(private val binding: FavouritesFragmentBinding) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        binding.menuButton.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.menuButton.visibility = View.GONE
    }
}
