package app.editorial.review.ui

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import app.ui.binding3.SnippetSpacingBinding
import app.membership.model.benefit.ReviewData
import app.restaurant.pager.ReviewItem
import ui.rv.snap.BaseViewHolder
import app.utils.ResourceHelper

class SnippetSpacingHolder(binding: SnippetSpacingBinding, viewModel: ReviewItem) :
    BaseViewHolder<Any, ReviewItem>(binding, viewModel) {

    override fun bind(item: Any?) {
        // A non-null item that is not ReviewData throws here; a null item gives a margin of zero.
        super.bind(item as ReviewData?)

        // Layouts without v_margin skip spacing entirely.
        val vMargin = itemView.findViewById<View>(R.id.v_margin) ?: return

        // The top spacing is applied only when the heading or the subheading is present
        val name = item?.heading
        val isNamePresent = !name.isNullOrBlank()
        // Either a non-blank heading or, failing that, a non-blank subheading gives the page spacing; both
        // blank gives 0.
        val resultantMargin = if (isNamePresent) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_page)
        } else {
            val text = item?.subheading
            val isReviewPresent = !text.isNullOrBlank()
            if (isReviewPresent) {
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_page)
            } else {
                0
            }
        }

        // Params of another type leave the margin unchanged, and the null is assigned back.
        val params = vMargin.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = resultantMargin
        vMargin.layoutParams = params
    }

    companion object SnippetSpacingHolderFactory
}
