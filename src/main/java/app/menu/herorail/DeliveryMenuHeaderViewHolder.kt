/*
 * Binds a delivery menu header into a supplied LinearLayout: the title, subtitle and start image
 * come from DeliveryMenuHeaderItemData, and the layout takes taps only when the data carries a
 * click action. On a tap, if the bridge has a tracking handler, that handler and the data are
 * first passed to um.X3. The click action then goes to the optional DeliveryMenuHeaderListener
 * held by the view holder.
 */
package app.menu.herorail

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppBridgeHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

class DeliveryMenuHeaderViewHolder (
        itemView: View,
        val listener: DeliveryMenuHeaderListener?
) : RecyclerView.ViewHolder(itemView) {

    interface DeliveryMenuHeaderListener {
        fun onMenuHeaderButtonClicked(buttonData: ActionItemData?)
    }

    /**
     * Null data hides the whole layout with GONE. Otherwise the layout is made visible again,
     * which matters when a recycled layout was hidden before.
     */
    fun bindHeader(data: DeliveryMenuHeaderItemData?, layout: LinearLayout) {
        data?.let {
            layout.visibility = View.VISIBLE

            val title = layout.findViewById<ZTextView>(R.id.title)
            title?.setZTextDataDefault(ZTextData.create(data = data.title, typeToOverride = 20, textColorRes = com.zomato.ui.lib.R.color.sushi_grey_800))
            // Letter spacing falls back to 0.2 when the title or its spacing is null.
            title?.setLetterSpacing(data.title?.letterSpacing ?: 0.2f)

            val subtitle = layout.findViewById<ZTextView>(R.id.subtitle)
            subtitle?.setZTextDataDefault(ZTextData.create(data = data.subtitle, typeToOverride = 31, textColorRes = com.zomato.ui.lib.R.color.sushi_grey_800))

            val zcircularImageView = layout.findViewById<ZCircularImageView>(R.id.image)
            zcircularImageView?.setImageDataOrHide(data.startImage, 1f)

            if(it.clickAction != null) {
                layout.setOnClickListener(DeliveryMenuHeaderClickListener(it, this, layout, it))
            } else {
                layout.isClickable = false
            }
        } ?: layout.run {
            visibility = View.GONE
        }
    }

    /**
     * Keeps the data and the view holder so that the holder's listener is looked up at tap time.
     */
    class DeliveryMenuHeaderClickListener(val data: DeliveryMenuHeaderItemData, val viewHolder: DeliveryMenuHeaderViewHolder, layout: LinearLayout, data1: DeliveryMenuHeaderItemData) : View.OnClickListener {
        override fun onClick(v: View?) {
            AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, data) }
            viewHolder.listener?.onMenuHeaderButtonClicked(data.clickAction)
        }
    }

    companion object {
    }
}
