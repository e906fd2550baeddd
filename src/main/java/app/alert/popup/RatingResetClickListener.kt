/*
 * Resets a restaurant rating snippet when its reset control is tapped. It hides the feedback tag
 * list, clears the stars, and hides the rating title, reset button and second subtitle. It then
 * reports the tap and an empty rating submission through the holder's interaction. All views are
 * looked up on rootView at click time, so that view must contain these ids.
 */
package app.alert.popup

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class RatingResetClickListener(val clickAction: ButtonData, val rootView: View, val holder: RatingViewHolder, val ratingData: RestaurantRatingSnippetData): View.OnClickListener {
    override fun onClick(view: View) {
            // Collapse the tag options, clear the rating and hide the rating title, reset button and subtitle2
            RatingViewHolder.updateFeedbackVisibility(holder, rootView.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout), false, ratingData)
            rootView.findViewById<ZStarRatingBar>(R.id.resRatingBar)?.rating = RatingViewHolder.NO_SELECTION
            rootView.findViewById<ZTextView>(R.id.rating_title).visibility = View.GONE
            rootView.findViewById<ZButton>(R.id.reset_button).visibility = View.GONE

            holder.setSubtitle2Visibility(ratingData, rootView, false)


            // Report the click and the cleared selection
            holder.interaction.onItemClick(clickAction.clickAction, ratingData)
            // Uses the same call shape as RatingViewHolder.onChanged, here with rating 0, no
            // message and no tag ids.
            holder.interaction.onTagsSubmitted(RatingViewHolder.NO_SELECTION, null, mutableListOf())
        }
}
