/*
 * On tap, tracks the button data as a "tap" event, then passes its click action to the owner's
 * listener; null data ignores taps.
 */
package app.cart.billing.holders

import android.view.View
import app.location.TrackingDispatcher
import com.zomato.ui.lib.data.button.ButtonData

class ButtonClickListener(val owner: CartOnTimeOrFreeViewHolder, val buttonData: ButtonData?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        buttonData?.let {
            TrackingDispatcher.trackEvents(it, "tap")
            owner.clickListener.onActionClicked(it.clickAction)
        }
    }
}
