/*
 * Handles a star-rating selection on a restaurant rating snippet as a callback that takes the
 * chosen value. It stores the value on the item's rating, picks the matching title, records
 * tracking, and shows the title and subtitle. It then routes the click: a rider-rating bottom
 * sheet action gets a copied payload with the rider snippet reset and prefilled, any other action
 * passes unchanged, and no action submits tags directly. Finally it stores the value on the
 * holder, may reveal the reset button, and refreshes the tag container and adapter.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view.viewholder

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

import f.a.a.a.d.d.rating.RatingViewHolder
import app.uikit.TrackingHelper
import app.shared.kit.common.helpers.ext.buildRatingUpdate
import app.shared.kit.common.helpers.ext.trackRatingSelection

class CrystalRestaurantRatingV2VHBindInlinedApplyLambda2(
    private val view: View,
    private val holder: RatingViewHolder,
    private val item: RestaurantRatingSnippetData
) : Function1<Int, Boolean> {
    
    override fun invoke(value: Int): Boolean {
        // The rating is updated in place, or created when absent, so the title lookup and the
        // final adapter rebuild both read the new value.
        val rating = item.rating
        if (rating != null) {
            rating.value = value
        } else {
            item.rating = RatingData(value)
        }
        
        // For example, value 3 picks ratingTitle3, while a value outside 1..5 or a missing title
        // map gives a null title.
        val earlierTitle = when (value) {
            1 -> item.rating?.titleMap?.ratingTitle1
            2 -> item.rating?.titleMap?.ratingTitle2
            3 -> item.rating?.titleMap?.ratingTitle3
            4 -> item.rating?.titleMap?.ratingTitle4
            5 -> item.rating?.titleMap?.ratingTitle5
            else -> null
        }
        
        TrackingHelper.instance.trackRatingSelection(item)
        view.findViewById<ZTextView>(R.id.rating_title).setZTextDataDefault(
            ZTextData.create(23, earlierTitle, colorId = R.color.sushi_black)
        )
        view.findViewById<ZTextView>(R.id.rating_title).visibility = View.VISIBLE
        holder.setSubtitle2Visibility(item, view, true)
        
        // This branch needs a non-null action, WelveTroData action data and this exact action
        // type; anything else falls through to the plain handling below.
        if (item.clickAction != null && item.clickAction?.actionData is WelveTroData
            && item.clickAction?.actionType == "open_rider_rating_bottomsheet"
        ) {
            // Reset the rider rating snippet inside a copy of the bottom sheet data before opening it
            val glueRideRatingModel = (item.clickAction?.actionData as? WelveTroData)?.copy()
            // Only the first RiderRatingSnippetData among the crystal items is reset; later ones
            // are left as they are.
            val crystalItem = glueRideRatingModel?.crystalItems?.find {
                it.snippetData is RiderRatingSnippetData
            }
            val riderRatingSnippet = crystalItem?.snippetData as? RiderRatingSnippetData
            // Every rate item is deselected and the tracking flag cleared, and the rating is set
            // to this value when the snippet has one, so the sheet opens prefilled.
            riderRatingSnippet?.rateItems?.forEach {
                it.selected = false
            }
            (crystalItem?.snippetData as? RiderRatingSnippetData)?.isTracked = false
            (crystalItem?.snippetData as? RiderRatingSnippetData)?.rating?.value = value
            // The item's own clickAction is not reassigned; only the copy passed here carries the
            // modified payload.
            holder.interaction.onActionClicked(item.clickAction?.copy(actionData = glueRideRatingModel), item)
        } else {
            if (item.clickAction != null) {
                holder.interaction.onActionClicked(item.clickAction, item)
            } else {
                // With no click action, the value is submitted with an empty string and an empty
                // list.
                holder.interaction.onTagsSubmitted(value, "", ArrayList())
            }
        }
        
        // The holder's rating position is set to the rating value, not an adapter position.
        holder.ratingPosition = value
        
        // The reset button is only ever shown here, and only when the item defines one.
        if (this.item.resetButton != null) view.findViewById<ZButton>(R.id.reset_button).visibility = View.VISIBLE
        
        RatingViewHolder.updateTagContainerVisibility(
            holder,
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout),
            true,
            this.item
        )
        // The adapter items are rebuilt from the value and the rating that was updated at the
        // start.
        holder.adapter.setItems(buildRatingUpdate(value, this.item.rating))
        // Every value is reported as handled.
        return true
    }
}
