/*
 * Forwards a click on an active order row to the delegate's interaction, passing the order
 * captured when the listener was made.
 */
package app.crystal.rv.delegates

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder

class ActiveOrderClickListener(private val delegate: ActiveOrderDelegate, private val order: ActiveOrder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        delegate.interaction.onOrderClicked(order)
    }
}
