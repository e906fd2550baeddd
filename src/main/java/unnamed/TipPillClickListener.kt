package unnamed

import android.view.View
import app.cart.billing.holders.CartTipViewHolder
import app.switcher.TipPillView
import java.math.BigDecimal

/**
 * Clicks of the tip row's reset: type 0 is the reset button, which clears the tip; type 1 is the
 * area around it, which passes the click on to the button.
 */
class TipPillClickListener(private val type: Int, private val holder: CartTipViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 1) {
            holder.resetButton.performClick()
            return
        }
        val data = holder.cartTipData ?: return
        data.total = BigDecimal.ZERO
        data.isCustomTipSelected = false
        holder.bindTotal(data)
        holder.clearHighlightPill(true)
        // The picked pill loses its selected colours.
        val options = holder.tipOptionsView
        (options.tipPillContainer.getChildAt(options.lastSelectedChildIndex) as? TipPillView)?.styleCard()
        options.lastSelectedChildIndex = -1
        holder.listener?.onCustomTipRequested()
    }
}
