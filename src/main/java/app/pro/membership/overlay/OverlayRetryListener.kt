/*
 * Wraps a no-argument callback as a ClickListener, calling it on every click whatever the view.
 */
package app.pro.membership.overlay

import android.view.View
import app.core.click.listener.ClickListener

class OverlayRetryListener(private val callback: () -> Unit) : ClickListener {
  override fun onClick(v: View) {
    callback.invoke()
  }
}
