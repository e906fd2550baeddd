/*
 * Takes the layout out of sight by shifting it right by its own width, setting it GONE and making
 * it fully transparent.
 */
package app.menucart.listeners

import android.view.View
import android.widget.FrameLayout

class HideLayoutRunnable(private val layout: FrameLayout) : Runnable {
    override fun run() {
        layout.translationX = layout.width.toFloat()
        layout.visibility = View.GONE
        layout.alpha = 0f
    }
}
