/*
 * Click handler for the rating card's reset button that clears the shown rating and then notifies
 * the interaction. It hides the tag container with an animation, sets the star bar to 0, hides the
 * rating title, the reset button and subtitle2, then reports the button's click action and an
 * empty tag submission.
 */
package f.a.a.a.d.d.rating

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class ResetClickListener(val buttonData: ButtonData, val itemView: View, val holder: RatingViewHolder, val data: RestaurantRatingSnippetData) : View.OnClickListener {

    override fun onClick(view: View?) {
        RatingViewHolder.updateTagContainerVisibility(holder, itemView.resFeedbackFlexLayout, false, data)

        (itemView.findViewById<ZStarRatingBar>(R.id.resRatingBar))?.rating = 0
        itemView.rating_title.visibility = View.GONE
        itemView.reset_button.visibility = View.GONE

        holder.setSubtitle2Visibility(data, itemView, false)

        holder.interaction.onActionClicked(buttonData.clickAction, data)
        // Same shape that onChanged sends with no selected tag: null titles and an empty id list.
        holder.interaction.onTagsSubmitted(0, null,ArrayList<Int>())
    }
}
