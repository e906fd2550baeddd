/*
 * A single shared click listener that ignores every click.
 */
package app.menucart.listeners

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Do nothing
    }
}
