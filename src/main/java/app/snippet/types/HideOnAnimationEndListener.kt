/*
 * Hides the view once the animator it listens to ends, including after a cancel, which also ends
 * it.
 */
package app.snippet.types

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEndListener(val view: View) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    view.visibility = View.GONE
  }
}
