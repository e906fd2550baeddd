/*
 * When the grow animation ends, sets the view's scaleX to 1.2 and animates it back to 1 over 500
 * ms.
 */
package app.video.controls.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PulseBackAnimatorListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.apply {
            scaleX = 1.2f
            animate().scaleX(1f).setDuration(500L).start()
        }
    }
}
