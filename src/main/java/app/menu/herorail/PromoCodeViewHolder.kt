/*
 * Shows one promo code row and lets the user copy its voucher code by tapping either the row
 * layout or its action button, both wired to one listener in init. The caller sets orderPromo
 * before a tap. A tap with a non-empty voucher code hands the code to the communicator, relabels
 * the button as copied, disables the tapped view and records a copy tracking event.
 */
package app.menu.herorail

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ListUtils
import app.uikit.TrackingHelper
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.setTextOrHideDefault

class PromoCodeViewHolder(itemView: View, val communicator: PromoCodeCommunicator?) : RecyclerView.ViewHolder(itemView) {
    var orderPromo: OrderPromo? = null

    interface PromoCodeCommunicator {
        fun onPromoCodeCopied(jsonData: String)
    }

    private val copyClickListener = View.OnClickListener {it ->
        if (!TextUtils.isEmpty(orderPromo?.voucherCode)) {
            communicator?.onPromoCodeCopied(ListUtils.toNonNullString(orderPromo?.voucherCode))
            itemView.findViewById<ZButton>(R.id.promo_action)?.let { button ->
                button.setTextOrHideDefault(ResourceHelper.getString(R.string.order_copied))
            }
            // Only the view that was tapped is disabled, so the other of the two views can still
            // fire.
            it.isEnabled = false
            ListUtils.trackOrderPromo(TrackingHelper.instance, orderPromo, "copy")
        }
    }

    init {
        itemView.findViewById<ConstraintLayout>(R.id.promoCodeLayout)?.setOnClickListener(copyClickListener)
        itemView.findViewById<ZButton>(R.id.promo_action)?.setOnClickListener(copyClickListener)
    }
}
