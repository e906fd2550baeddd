/*
 * Handles a dish rating selection. It stores the chosen value on the snippet data, shows the reset
 * button and notifies the interaction listener. It then gives the feedback tag list a flex layout
 * manager and fills it with tags for that rating. The rating is written first, so the listener and
 * the tag lookup both see the new value.
 */
package com.library.zomato.ordering.crystalrevolution.view.viewholder

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import app.alert.popup.DishRatingViewHolder
import app.utils.ListUtils

class CrystalDishRatingVHBindClosure4(
    private val holder: DishRatingViewHolder,
    private val snippetData: DishRatingSnippetData
) : Function1<Int, Boolean> {
    override fun invoke(ratingValue: Int) : Boolean {
        // Updates the existing rating in place, or creates one when the snippet had none, so the
        // rating is non-null for every step below.
        snippetData.rating?.let { it.value = ratingValue } ?: run {
            snippetData.rating = RatingData(value = ratingValue)
        }
        holder.updateResetButton(true, holder.itemView, snippetData)
        holder.interaction.onDishRatingChanged(snippetData)

        // Show the feedback tags for the chosen rating in a flex layout
        holder.itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.dishFeedbackFlexLayout)?.visibility = View.VISIBLE
        val flexboxLayoutManager = FlexBoxManager(holder.itemView.context)
        flexboxLayoutManager.flexWrap = 1
        flexboxLayoutManager.alignItems = 1
        holder.itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.dishFeedbackFlexLayout)?.layoutManager = flexboxLayoutManager
        holder.itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.dishFeedbackFlexLayout)?.adapter = holder.adapter
        // The tags come from the chosen value together with the rating object that was just
        // updated.
        holder.adapter.setItems(
            ListUtils.getRatingTags(
                ratingValue,
                snippetData.rating
            )
        )

        return true
    }
}
