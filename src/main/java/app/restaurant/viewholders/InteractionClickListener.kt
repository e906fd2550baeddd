/*
 * On any tap, asks the view holder's interaction listener to open the order sheet, passing false
 * and null.
 */
package app.restaurant.viewholders

import android.view.View
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData

class InteractionClickListener(data: ActiveStateOrderData, val viewHolder: TitleSubtitleViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.interactionListener.openOrderSheet(false,null)
    }
}
