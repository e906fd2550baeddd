/*
 * Each click calls openDineInCheckoutPageThroughAction on the TimingsViewHolder's interaction
 * listener, the same call ActionButtonClickListener makes.
 */
package app.restaurant.viewholders

import android.view.View

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData

class TableBookingClickListener(data: TableBookingItemRendererData, val holder: TimingsViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.interactionListener.openDineInCheckoutPageThroughAction()
    }
}
