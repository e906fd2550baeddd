/*
 * Renders a MenuTabInfoData as an info block inside a CartBottomButtonViewHolder. createViewHolder
 * inflates the layout and gives the holder the optional callback. bindView sets the message text
 * on every bind, and shows a terms link with a click handler only when the data carries tnc info.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.BottomButtonClickListener
import app.cart.billing.holders.CartBottomButtonViewHolder
import app.cart.billing.holders.CartBottomButtonViewHolder.BottomButtonCallback
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuTabInfoData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getDefaultLinkColor
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.atom.ZTextView

/**
 * actionListener may be null and reaches only the holder's constructor; bindView does not use it.
 */
class MenuTabInfoDelegate(private val actionListener: BottomButtonCallback?) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    MenuTabInfoData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val infoData = data as MenuTabInfoData
        val infoHolder = holder as CartBottomButtonViewHolder?
        super.bindView(infoData, infoHolder)
        if (infoHolder != null) {
            val context = infoHolder.itemView.context

            // Views are looked up by id on every bind rather than cached in the holder.
            infoHolder.itemView.findViewById<ZTextView>(R.id.message).setZTextDataDefault(
                ZTextData.create(
                    13, infoData.message
                )
            )

            val tncInfo = infoData.tncInfo
            val tnc = infoHolder.itemView.findViewById<ZLinkButton>(R.id.tnc_info)
            // Visibility is set in both branches because a recycled holder may still show a link
            // from earlier data.
            if (tncInfo != null) {
                tnc.visibility = View.VISIBLE
                tnc.setLinkText(tncInfo.text)
                // When the data's color does not resolve, the default link color for this context
                // is used.
                tnc.setLinkColor(context.getColorFromData(
                    tncInfo.color
                    ) ?: getDefaultLinkColor(context))

                // A new listener is created on each bind, tied to this tncInfo and holder.
                val clickListener: View.OnClickListener =
                    BottomButtonClickListener(tncInfo, infoHolder)
                tnc.setOnClickListener(clickListener)
            } else {
                tnc.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_info, parent, false)

        return CartBottomButtonViewHolder(itemView, actionListener)
    }
}
