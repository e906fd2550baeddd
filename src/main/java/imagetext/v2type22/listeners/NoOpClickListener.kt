/*
 * A shared click listener whose onClick does nothing.
 */
package imagetext.v2type22.listeners

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
