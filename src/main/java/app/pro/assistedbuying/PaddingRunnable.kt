/*
 * Pads a LinearLayout when run, using the holder's sizes: the start padding is pillView1Size plus
 * pillView2Gap.
 */
package app.pro.assistedbuying

import android.widget.LinearLayout

class PaddingRunnable(private val layout: LinearLayout, private val model: AssistedBuyingPillHolder) : Runnable {

  override fun run() {
    layout.setPadding(model.pillView1Size + model.pillView2Gap, model.pillStrokeWidth, model.pillInnerPadding, model.pillStrokeWidth)
  }
}
