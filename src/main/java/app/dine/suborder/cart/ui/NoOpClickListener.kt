/*
 * A click listener whose onClick ignores the click and does nothing.
 */
package app.dine.suborder.cart.ui

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
