/*
 * Holds the views of one bill-summary row and maps a bill row key string to an integer layout
 * type. The constants name the keys that rows may carry, and only some of them get their own value
 * in that mapping.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class BillSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    var priceView: ZTextView = itemView.findViewById(R.id.price)
    var contentView: View = itemView.findViewById(R.id.content)

    /** The layout type of a bill row key (see the companion's getLayoutType). */
    fun getLayoutType(key: String?): Int = Companion.getLayoutType(key)

    companion object {
        // Matching is exact and case-sensitive. A null key, any unlisted string, and listed keys
        // such as restaurant_total or item_total all fall to 12. For example, "subtotal2" gives 23
        // and "grand_total" gives 25.
        fun getLayoutType(key: String?): Int {
            return when (key) {
                // The subtotal, total and total_user keys all return 23, so callers cannot tell
                // these rows apart by layout type alone.
                KEY_SUBTOTAL, KEY_SUBTOTAL2 -> 23
                KEY_SAVINGS -> 34
                KEY_TOTAL -> 23
                KEY_GRAND_TOTAL -> 25
                KEY_TOTAL_USER -> 23
                "generic_items" -> 22
                else -> 12
            }
        }

        const val KEY_SUBTOTAL = "subtotal"
        const val KEY_SUBTOTAL2 = "subtotal2"
        const val KEY_TOTAL = "total"
        const val KEY_TOTAL_USER = "total_user"
        const val KEY_GRAND_TOTAL = "grand_total"
        const val KEY_RESTAURANT_TOTAL = "restaurant_total"
        const val KEY_CANCELLATION_PENALTY = "cancellation_penalty"
        const val KEY_TAXES_AND_CHARGES = "taxes_and_charges"
        const val KEY_SUBTOTAL_SUMMARY = "subtotal_summary"
        const val KEY_ITEM_TOTAL = "item_total"
        const val KEY_VOUCHER_DISCOUNT = "voucher_discount"
        const val KEY_SAVINGS = "savings"
        const val KEY_ZOMATO_CREDITS = "zomato_credits"
    }
}
