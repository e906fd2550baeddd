/*
 * When the animation ends and the activity's isUnlocking flag is false, detaches the button's
 * click listener and calls the repository's onPreUnlockClick.
 */
package app.alvotia.ui

import android.view.animation.Animation
import app.red.unlock.RedUnlockViewModel
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.zomato.ui.lib.atom.ZButton

class UnlockAnimationListener(
    private val activity: GoldUnlockActivity,
    private val button: ZButton?,
    private val position: Int
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        // Skipped when the cancel button was clicked during the animation
        if (!activity.isUnlocking) {
            button?.setOnClickListener(null)
            (activity.viewModel as RedUnlockViewModel?)?.let {
                it.repository.onPreUnlockClick()
            }
        }
    }

    /**
     * Start and repeat need no handling.
     */
    override fun onAnimationRepeat(animation: Animation) {  }
    override fun onAnimationStart(animation: Animation) { }
}
