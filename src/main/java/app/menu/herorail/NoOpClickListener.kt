/*
 * Singleton click listener that does nothing when clicked.
 */
package app.menu.herorail

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        //no-op
    }
}
