/*
 * When run, starts fading the view to fully transparent over 300 ms.
 */
package app.snippet.types

import android.view.View

class FadeOutRunnable(val view: View) : Runnable {
  override fun run() {
    view.animate().alpha(0f).setDuration(300L)
  }
}
