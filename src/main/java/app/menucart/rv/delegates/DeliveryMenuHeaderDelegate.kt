/*
 * Binds a delivery menu header that has three fixed slots, item1 to item3, in the
 * delivery_menu_header layout. Each slot receives the deliveryMenuHeaderItems entry at the same
 * position. getOrNull passes null to bindHeader for slots with no entry, and for all three when
 * the list is null. Entries after the third are never shown. The interaction listener goes to the
 * holder once, at creation.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.menu.herorail.DeliveryMenuHeaderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData

class DeliveryMenuHeaderDelegate(
    private val interaction: DeliveryMenuHeaderViewHolder.DeliveryMenuHeaderListener) :
    BaseScaleRenderer<DeliveryMenuHeaderData, DeliveryMenuHeaderViewHolder>(
        DeliveryMenuHeaderData::class.java) {

    override fun bindView(item: DeliveryMenuHeaderData, holder: DeliveryMenuHeaderViewHolder?) {
        super.bindView(item, holder)
        if (holder != null) {
            val deliveryMenuHeaderView = holder.itemView.findViewById<LinearLayout>(R.id.item1)
            holder.bindHeader(item.deliveryMenuHeaderItems?.getOrNull(0), deliveryMenuHeaderView)

            val deliveryMenuHeaderView2 = holder.itemView.findViewById<LinearLayout>(R.id.item2)
            holder.bindHeader(item.deliveryMenuHeaderItems?.getOrNull(1), deliveryMenuHeaderView2)

            val deliveryMenuHeaderView3 = holder.itemView.findViewById<LinearLayout>(R.id.item3)
            holder.bindHeader(item.deliveryMenuHeaderItems?.getOrNull(2), deliveryMenuHeaderView3)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeliveryMenuHeaderViewHolder {
        val layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.delivery_menu_header, parent, false)
        return DeliveryMenuHeaderViewHolder(layoutView, interaction)
    }
}
