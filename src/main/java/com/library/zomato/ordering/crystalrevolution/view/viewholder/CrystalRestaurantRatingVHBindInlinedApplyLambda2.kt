/*
 * Reacts to a star rating picked on a restaurant rating snippet. It stores the value on the
 * snippet, shows the title for that value and records a click. It then either forwards the
 * snippet's click action or reports a tag submission to the holder's interaction. Afterwards it
 * saves the rating on the holder, reveals the reset button if one is configured and refreshes the
 * feedback tags for the new value.
 */
package com.library.zomato.ordering.crystalrevolution.view.viewholder

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.data.WelveTroData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.alert.popup.RatingViewHolder
import feature.app.common.ordering.tracking.SnippetTracking
import app.utils.ListUtils

class CrystalRestaurantRatingVHBindInlinedApplyLambda2(
    private val applyView: View,
    private val holder: RatingViewHolder,
    private val item: RestaurantRatingSnippetData
) : Function1<Int, Boolean> {
    override fun invoke(ratingValue: Int) : Boolean {
        item.rating?.let { it.value = ratingValue } ?: let {
            item.rating = RatingData(value = ratingValue) }
        val ratingListener = item.rating?.titleMap
        // Only values 1 to 5 map to a title. Any other value, such as 0, yields a null title,
        // which is still passed to the title text below.
        val ratingTitle = when (ratingValue) {
            1 -> ratingListener?.ratingTitle1
            2 -> ratingListener?.ratingTitle2
            3 -> ratingListener?.ratingTitle3
            4 -> ratingListener?.ratingTitle4
            5 -> ratingListener?.ratingTitle5
            else -> null
        }
        ListUtils.trackClick(SnippetTracking.tracker, item)
            applyView.findViewById<ZTextView>(R.id.rating_title).setZTextDataDefault(
                data = ZTextData.create(
                    textSize = 23,
                    textData = ratingTitle,
                    color = R.color.sushi_black
                )
            )
            applyView.findViewById<ZTextView>(R.id.rating_title).visibility = View.VISIBLE
            holder.setSubtitle2Visibility(item, applyView, true)

        if (item.clickAction != null) {
            // A rider rating bottom sheet action has its data copied, and the rider rating snippet
            // inside it is prepared before dispatch. Any other click action is forwarded
            // unchanged.
            if (item.clickAction?.actionData is WelveTroData
                && item.clickAction?.actionType == "open_rider_rating_bottomsheet"
            ) {
                val newData = ((item.clickAction?.actionData) as? WelveTroData)?.copy()
                // Reset the rider rating snippet in the bottom sheet and preset it to the chosen rating
                newData?.crystalItems
                    ?.firstOrNull { it.snippetData is RiderRatingSnippetData }
                    ?.let {
                        // Only the first rider rating snippet is changed. Its rate items are
                        // deselected and its tracked flag is cleared. If it has a rating, that
                        // rating is preset to the chosen value, so picking 4 here opens the sheet
                        // with 4 already set.
                        val riderData =
                            it.snippetData as? RiderRatingSnippetData
                        riderData?.rateItems?.forEach {
                            it.selected = false
                        }
                        (it.snippetData as? RiderRatingSnippetData)?.isTracked = false
                        if (it.snippetData is RiderRatingSnippetData) {
                            (it.snippetData as? RiderRatingSnippetData)?.rating?.value =
                                ratingValue
                        }
                    }
                holder.interaction.onItemClick(item.clickAction?.copy(actionData = newData)!!, item)
            } else {
                holder.interaction.onItemClick(item.clickAction!!, item)
            }
        } else {
            // With no click action, the rating is reported straight away as a submission with
            // empty text and an empty tag list.
            holder.interaction.onTagsSubmitted(ratingValue, "", arrayListOf())
        }
        holder.ratingId = ratingValue

        // The reset button is shown only when the snippet defines one.
        item.resetButton?.let {
            applyView.findViewById<ZButton>(R.id.reset_button).visibility = View.VISIBLE
        }

        RatingViewHolder.updateFeedbackVisibility(holder, applyView.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout), true, item)
        holder.tagAdapter.setItems(ListUtils.getRatingTags(ratingValue, item.rating))

        return  true
    }
}
