/*
 * Binds a credits checkbox row in one of two modes, chosen by whether the item has a popup object.
 * Without a popup, the checkbox toggles directly and a checked-change listener reports the change.
 * With a popup, taps go through click listeners on both the row and the checkbox, and the checkbox
 * itself is made non-clickable. Each branch sets its own listeners and clears or replaces those of
 * the other, because holders are recycled across items.
 */
package app.cart.delegates

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CreditsCheckedChangeListener
import app.cart.billing.holders.CreditsClickListener
import app.cart.billing.holders.CreditsPopupCheckedListener
import app.cart.billing.holders.CreditsViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVHBindClosure2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVHBindClosure6
import com.zomato.ui.lib.utils.getColorFromData

class CartCreditsDelegate(private val catCreditsClickListener: CreditsViewHolder.CreditsListener) :
    BaseScaleRenderer<CartCreditsData, RecyclerView.ViewHolder>(CartCreditsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_credits, parent, false)
        return CreditsViewHolder(view, catCreditsClickListener)
    }

    override fun bindView(
        item: CartCreditsData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        (holder as CreditsViewHolder?)?.apply {
            // The checked state is set before this bind's listeners are attached, so the listener
            // left from the previous bind may be called with this change.
            checkBox.isChecked = item.selected
            // A null title shows as empty text, not as "null".
            checkBox.text = item.title?.text ?: ""
            // The setTextAppearance(int) overload exists only from API 23 (M); older devices need
            // the overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                checkBox.setTextAppearance(R.style.CartCreditsCheckStyle)
            else
                checkBox.setTextAppearance(checkBox.context, R.style.CartCreditsCheckStyle)

            // The fallback text color differs by mode: grey 800 without a popup, grey 600 with
            // one, used only when the title has no usable color.
            if (item.popupObject == null) {
                checkBox.setOnCheckedChangeListener(CreditsCheckedChangeListener(this))
                checkBox.setTextColor(
                    getColorFromData(
                        context = checkBox.context, colorData = item.title?.color
                    ) ?: ResourceHelper.getColor(R.color.sushi_grey_800)
                )
                checkBox.setCheckChangeAllowedListener(CartCreditsVHBindClosure2)
                checkBox.isClickable = true
                // These clear the click listeners a recycled holder may still carry from the popup
                // branch.
                checkBox.setOnClickListener(null)
                itemView.setOnClickListener(null)
            } else {
                // The row and the checkbox get the same listener type, told apart by the first
                // argument, 0 for the row and 1 for the checkbox.
                itemView.setOnClickListener(CreditsClickListener(0,this, item))
                checkBox.setOnClickListener(CreditsClickListener(1,this, item))
                checkBox.setOnCheckedChangeListener(CreditsPopupCheckedListener(this, item))
                checkBox.setTextColor(
                    getColorFromData(
                        context = checkBox.context, colorData = item.title?.color
                    ) ?: ResourceHelper.getColor(R.color.sushi_grey_600)
                )
                // The checkbox is made non-clickable, so it does not toggle on its own when tapped
                // in popup mode.
                checkBox.isClickable = false
                checkBox.setCheckChangeAllowedListener(CartCreditsVHBindClosure6)
            }
        }
    }
}
