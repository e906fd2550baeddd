/*
 * Turns tip pill events from CartRiderTipOptionView into changes on the shared CartTipData and
 * into calls on the holder. Pill focus shows or hides the keyboard, and pill actions update the
 * total and rebind it before notifying the holder's listener. Input-mode toggles are passed on
 * unchanged.
 */
package app.cart.billing.holders

import android.view.View

import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.views.CartRiderTipOptionView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import app.utils.KeyboardHelper

import java.math.BigDecimal

class TipOptionListener(
    val holder: CartTipViewHolder,
    val isCustomMode: Boolean,
    val tipData: CartTipData
) : CartRiderTipOptionView.CartRiderTipOptionViewListener {

    override fun onPillToggled(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardHelper.showKeyboard(view)
        } else {
            KeyboardHelper.hideKeyboardFromView(holder.itemView.context, view)
        }
    }

    override fun onPillAction(data: ZTipPillViewData?, viewClicked: Boolean) {
        data?.let {
            // Custom mode only reports the pill's text, empty when null, and its index, and leaves
            // the total untouched.
            if (isCustomMode) {
                holder.listener?.onTipPillClicked(data.text ?: "", data.viewindex)
                return
            }

            if (data.amount != null) {
                val amount: Double = data.amount?.toDouble() ?: 0.0
                // Increment mode adds the amount, so a total of 20 plus a pill of 10 gives 30;
                // otherwise a click resets the total to zero and a non-click sets it to the
                // amount. Building from the Double's string keeps 10.5 as exactly 10.5.
                if (tipData.shouldAllowIncrement)
                    tipData.total = tipData.total.add(BigDecimal(amount.toString()))
                else
                    if (viewClicked)
                        tipData.total = BigDecimal.ZERO
                    else
                        tipData.total = BigDecimal(amount.toString())
            }
            val index: Int = CartTipViewHolder.initialIndex
            // This also runs when the amount is null, so the listener then receives the unchanged
            // total.
            holder.bindTotal(tipData)
            holder.listener?.onTipAmountSelected(tipData.total, tipData.tipPopup, data.viewindex, data.textfield != null)
        }
    }

    override fun onInputToggled(isIncrement: Boolean,isChange : Boolean) {
        holder.listener?.onTipModeChanged(isIncrement, isChange)
    }

}
