/*
 * Builds the wallet history's description row in code instead of inflating a layout: create makes
 * a PaymentsTextView that spans the parent's full width and is only as tall as its text.
 */
package wallet.history.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

/**
 * The wallet history's page description row: a single text view that the adapter fills.
 */
class PageDescriptionViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): PageDescriptionViewHolder {
            val textView = PaymentsTextView(parent.context)
            // The params are RecyclerView's own type because the view becomes a list row directly.
            textView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return PageDescriptionViewHolder(textView)
        }
    }
}
