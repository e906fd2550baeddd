/*
 * Binds RestaurantRatingSnippetData items into RatingViewHolder rows for the universal list.
 * createViewHolder inflates the v2 rating layout and gives each holder the delegate's
 * RatingInteraction, so every holder and its ResetClickListener report to the same callbacks.
 * bindView fills the title and subtitles through ZTextData, decides reset button visibility from
 * the button data and the current rating, sets the star bar, and registers a rating change
 * listener built from the view, holder and item.
 */
package f.a.a.a.d.d.ratingv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.a.a.a.d.d.rating.RatingViewHolder
import f.a.a.a.d.d.rating.ResetClickListener
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolutionNew.view.viewholder.CrystalRestaurantRatingV2VHBindInlinedApplyLambda2
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.a.a.a.d.d.rating.resFeedbackFlexLayout
import f.a.a.a.d.d.rating.resRatingBar
import f.a.a.a.d.d.rating.reset_button
import f.a.a.a.d.d.rating.subtitle1
import f.a.a.a.d.d.rating.subtitle2
import f.a.a.a.d.d.rating.title

/**
 * Registered for the RestaurantRatingSnippetData class, so the renderer hands this delegate items
 * of that type.
 */
class RatingDelegate(val interaction: RatingViewHolder.RatingInteraction) : BaseScaleRenderer<RestaurantRatingSnippetData, RecyclerView.ViewHolder>(RestaurantRatingSnippetData::class.java) {
    override fun bindView(
        data: RestaurantRatingSnippetData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        super.bindView(data, viewHolder)
        val item = data as RestaurantRatingSnippetData
        // Assumes the holder came from createViewHolder; a non-null holder of another type throws
        // ClassCastException.
        val holder = viewHolder as RatingViewHolder?
        holder?.itemView?.let { holderView ->
            holderView.title?.let {
                // The title and the subtitles differ only in the numeric type code and colour
                // source: a theme attribute for the title, a fixed grey resource for the
                // subtitles.
                it.setZTextDataDefault(ZTextData.Companion.create(24, item.title,
                    textColorAttr = android.R.attr.textColorPrimary))
            }
            holderView.subtitle1?.let {
                it.setZTextDataDefault(ZTextData.Companion.create(11, item.subtitle1,
                    textColorRes = R.color.sushi_grey_400))
            }

            holderView.subtitle2?.let {
                it.setZTextDataDefault(ZTextData.Companion.create(11, item.subtitle2,
                    textColorRes = R.color.sushi_grey_400))
            }

            val resetButton: ButtonData? = item.resetButton
            if (resetButton != null) {
                holderView.reset_button.visibility = View.VISIBLE
                holderView.reset_button.setDataWithDefaults(resetButton)
                // A new listener is set on every bind so it captures the current item and view,
                // since holders are recycled.
                holderView.reset_button.setOnClickListener(ResetClickListener(resetButton, holderView, holder, item))
                // For example a value of 3 leaves the button shown, while 0 or a null rating hides
                // it.
                val tempRating = item.rating
                // The reset button stays visible only while a non-zero rating is set.
                val value = tempRating?.value?.takeIf { it != 0 }
                if (value != null) {
                    holderView.reset_button.visibility = View.VISIBLE
                } else {
                    holderView.reset_button.visibility = View.GONE
                }
            } else {
                // Without reset button data the button is hidden whatever the rating is.
                holderView.reset_button.visibility = View.GONE
            }

            holderView.resRatingBar?.visibility = View.VISIBLE
            // A null rating or value shows zero stars.
            holderView.resRatingBar?.rating = item.rating?.value ?: 0
            // For example a value of 4 with a subtitle2 shows it and 0 hides it; if the bar view
            // is missing, the comparison is null != 0, which is true.
            holder.setSubtitle2Visibility(item, holderView, holderView.resRatingBar?.rating != 0)

            // Replaced on each bind so rating changes act on this row's current holder and item.
            holderView?.resRatingBar?.setOnRatingChangeListener(CrystalRestaurantRatingV2VHBindInlinedApplyLambda2(holderView, holder, item))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return RatingViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.layout_crystal_res_rating_v2, parent, false), interaction)
    }
}
