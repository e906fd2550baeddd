/*
 * Each click calls refresh() on the owning CartViewModel's repository.
 */
package app.galvotro.viewmodels

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val owner: CartViewModel) : ClickListener {
    override fun onClick(view: View?) {
        owner.repository.refresh()
    }
}
