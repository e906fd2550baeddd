/*
 * On run, rotates the view to 0 degrees when checked is true, and to 90 degrees otherwise,
 * including null.
 */
package app.payments.base

import android.view.View

class RotationRunnable(val checked: Boolean?,  val view: View,val duration: Int) : Runnable  {
  override fun run() {

    if(checked == true) {
      RatingBindingAdapters.rotate(view, 0f, duration)
    } else {
      RatingBindingAdapters.rotate(view, 90f, duration)
    }
  }
}
