/*
 * Each click calls openDineInCheckoutPageThroughAction on the holder's interaction listener; the
 * clicked view is not used.
 */
package app.restaurant.viewholders

import android.view.View

class ActionButtonClickListener(val holder: TimingActionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.interactionListener.openDineInCheckoutPageThroughAction()
    }
}
