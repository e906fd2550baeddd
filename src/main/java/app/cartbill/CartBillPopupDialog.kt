package app.cartbill

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.library.zomato.ordering.data.OrderItem
import dialog.listeners.ZCustomDialog

/**
 * The dialog of a bill line whose rows show their amount in bold (the cancellation penalty): its
 * message lists each item's name with its display cost after it.
 */
class CartBillPopupDialog {

    class Builder(context: Context?) : ZCustomDialog.Builder(context) {

        var popUpItems: ArrayList<OrderItem>? = null

        override fun show(): ZCustomDialog {
            val dialog = super.show()
            val items = popUpItems
            if (!items.isNullOrEmpty()) {
                val text = SpannableStringBuilder()
                items.forEachIndexed { index, item ->
                    if (index > 0) text.append('\n')
                    text.append(item.item_name.orEmpty()).append("  ")
                    val start = text.length
                    text.append(item.display_cost.orEmpty())
                    text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                dialog.views.message.text = text
            }
            return dialog
        }
    }
}
