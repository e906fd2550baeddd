/*
 * Shows a bill line from CartRemovableBillItemData in a RemovableBillItemViewHolder inflated from
 * cart_removable_bill_item. bindView copies the title, cost and remove text together with their
 * colours. It wires the action view to a RemovableBillItemClickListener for the current data.
 * Every row gets the same cart bill background colour. The listener passed to the constructor is
 * given to each holder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.RemovableBillItemClickListener
import app.cart.billing.holders.RemovableBillItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The single listener is shared by every holder this renderer creates.
 */
class CartRemovableBillItem(
    private val cartRemovableBillItemWithPopupRemoveListener: RemovableBillItemViewHolder.RemovableBillItemListener
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartRemovableBillItemData::class.java) {

    override fun bindView(
        data: UniversalRvData, c: RecyclerView.ViewHolder?
    ) {
        val newData = data as CartRemovableBillItemData
        val viewHolder = c as RemovableBillItemViewHolder?
        super.bindView(newData, viewHolder)

        viewHolder?.apply {
            titleView.text = newData.title
            // titleColor and costColor go straight to setTextColor, so they must already be colour
            // ints, not resource ids.
            titleView.setTextColor(newData.titleColor)
            priceView.text = newData.cost
            priceView.setTextColor(newData.costColor)
            actionView.text = newData.removeText
            // A new listener replaces the earlier one on every bind, so a tap always refers to the
            // data now shown.
            actionView.setOnClickListener(
                RemovableBillItemClickListener(this, newData)
            )

            // The background is always the fixed cart_bill_background colour. The data does not
            // change it.
            itemView.setBackgroundColor(ResourceHelper.getColor(R.color.cart_bill_background))
        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val rootView = layoutInflater.inflate(R.layout.cart_removable_bill_item, group, false)
        // The listener is fixed when the holder is created and does not change per bind.
        return RemovableBillItemViewHolder(rootView, cartRemovableBillItemWithPopupRemoveListener)
    }


}
