/*
 * Passes the end callback on to the adapter's empty default, so the listener reacts to nothing.
 */
package app.snippet.types

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoOpAnimatorListener : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
  }
}
