/*
 * Adapts a no-argument lambda into a ClickListener that runs it on every click.
 */
package app.dine.network

import android.view.View
import app.core.click.listener.ClickListener

class ClickActionListener(val action: () -> Unit) : ClickListener {
    override fun onClick(v: View) {
        action()
    }
}
