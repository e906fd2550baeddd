/*
 * Binds an ActiveOrder into the item_crystal_order row. The title and status texts are styled, the
 * right icon's visibility is chosen from the status text and the icon code, and clicks go through
 * ActiveOrderClickListener to the ActiveOrderInteraction given at construction. createViewHolder
 * inflates the row once, and bindView fills it again each time it is shown. For that reason every
 * branch sets the icon's visibility explicitly, so state left over from another order is undone.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.zomato.ui.lib.R as UiR
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * An ActiveOrderDelegate renders an ActiveOrder object.
 *
 * The right icon is only shown when the order has no right title text.
 */
class ActiveOrderDelegate(val interaction: ActiveOrderInteraction) :
    BaseScaleRenderer<ActiveOrder, SimpleViewHolder>(ActiveOrder::class.java) {
    override fun bindView(
        orderRow: ActiveOrder, viewHolder: SimpleViewHolder?
    ) {
        super.bindView(orderRow, viewHolder)
        // A null holder or item view skips binding entirely, including the click listener.
        viewHolder?.itemView?.let { itemView ->
            val titleTV = itemView.findViewById<ZTextView>(R.id.item_order_title)
            titleTV.setZTextDataDefault(ZTextData.create(24, orderRow.title, colorResId = UiR.color.sushi_black))

            val statusTV = itemView.findViewById<ZTextView>(R.id.item_order_status)
            statusTV.setZTextDataDefault(ZTextData.create(21, orderRow.rightTitle, colorResId = UiR.color.sushi_grey_400))
            // A status text that is null, empty or only whitespace falls through to the icon
            // branch, so a status of " " still lets the icon show.
            if (!orderRow.rightTitle?.text.isNullOrBlank()) {
                itemView.findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.GONE
            } else {
                orderRow.rightIcon?.code?.let { code ->
                    if (code.isNotEmpty()) {
                        itemView.findViewById<ZIconFontTextView>(R.id.right_icon).text = code
                        itemView.findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.GONE
                    }
                } ?: kotlin.run {
                    itemView.findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.GONE
                }
            }

            // A new listener is set on each bind, so a click reports the order bound now, not one
            // from an earlier bind of this reused view.
            itemView.setOnClickListener(ActiveOrderClickListener(this, orderRow))
        }
    }

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        // The parent only supplies layout params here; attaching the view is left to the caller.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_crystal_order, parent, false)
        return SimpleViewHolder(itemView)
    }

    /**
     * Receives the ActiveOrder of a clicked row, as forwarded by ActiveOrderClickListener.
     */
    interface ActiveOrderInteraction {
        fun onOrderClicked(order: ActiveOrder)
    }
}
