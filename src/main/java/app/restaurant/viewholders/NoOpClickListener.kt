/*
 * A click listener that ignores every tap, shared as one static instance that Java code can also
 * reach.
 */
package app.restaurant.viewholders

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Don't do anything
    }

    companion object {
        @JvmField
        val instance = NoOpClickListener()
    }

}
