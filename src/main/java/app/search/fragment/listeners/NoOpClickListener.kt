/*
 * A single shared click listener that ignores every click.
 */
package app.search.fragment.listeners

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // No-op click listener
    }
}
