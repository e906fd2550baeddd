/*
 * Caches the views of a RecyclerView item, each looked up by id once when the holder is built, so
 * binding code can fill them without repeated lookups.
 */
package app.edition.onboarding.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZTextView

class EditionFeeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The first and second groups each hold an original, a discount and a description text; each
     * property is typed non-null, so a layout missing any of these ids makes construction throw.
     */
    val firstOriginalText: ZTextView = view.findViewById(R.id.tv_edition_fee_first_original)
    val firstDiscountText: ZTextView = view.findViewById(R.id.tv_edition_fee_first_discount)
    val firstDescriptionText: ZTextView = view.findViewById(R.id.tv_edition_fee_first_description)
    val secondOriginalText: ZTextView = view.findViewById(R.id.tv_edition_fee_second_original)
    val secondDiscountText: ZTextView = view.findViewById(R.id.tv_edition_fee_second_discount)
    val secondDescriptionText: ZTextView = view.findViewById(R.id.tv_edition_fee_second_description)
    val topLine: View = view.findViewById(R.id.line_edition_fee_top)
    val bottomLine: View = view.findViewById(R.id.line_edition_fee_bottom)
    val guideline: View = view.findViewById(R.id.gl_edition_fee)
}
