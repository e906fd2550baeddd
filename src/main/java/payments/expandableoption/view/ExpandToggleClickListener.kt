/*
 * Toggles a payment option row on tap: the right icon's chevron glyph is read as the current
 * state, setExpanded applies the opposite state, and showExpanded on the option records it so the
 * next bind restores it.
 */
package payments.expandableoption.view

import android.view.View
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class ExpandToggleClickListener(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The chevron glyph tells whether the row is currently collapsed
        if (holder.getRightIcon().text ==
            holder.itemView.context.resources.getString(
                R.string.payments_icon_font_chevron_down_large
            )
        ) {
            holder.setExpanded(true, option)
            option.showExpanded = true
        } else {
            // Any glyph other than the down chevron counts as expanded, so the row collapses.
            holder.setExpanded(false, option)
            option.showExpanded = false
        }
    }

}
