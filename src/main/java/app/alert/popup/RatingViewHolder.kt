/*
 * Holds a restaurant rating row whose feedback tags sit in a wrapping flex-box RecyclerView. That
 * list is fed by a UniversalAdapter with a single RatingTagDelegate. The holder acts as the tags'
 * interaction: when tags change, onChanged collects the selected ones and reports them with
 * ratingId through RatingInteraction.onTagsSubmitted. The companion's visibility helper and
 * setSubtitle2Visibility are shared with RatingResetClickListener, which drives them from outside.
 */
package app.alert.popup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.crystal.rv.delegates.RatingTagDelegate
import app.crystal.rv.delegates.RatingTagInteraction

class RatingViewHolder(itemView: View, val interaction: RatingInteraction): RecyclerView.ViewHolder(itemView), RatingTagInteraction {

    interface RatingInteraction {
        fun onTagsSubmitted(rating: Int, alternateMessage: String?, list: List<Int>)
        fun onItemClick(action: ActionItemData?, item: UniversalRvData)
        fun onItemAction(action: ActionItemData?, item: UniversalRvData)
    }
    companion object {

        const val NO_SELECTION = 0

        /**
         * Starts a delayed transition on the group so the change animates. The tag list shows only
         * when show is true and the rating has a tag map, and otherwise it is hidden.
         */
        fun updateFeedbackVisibility(holder: RatingViewHolder, group: ViewGroup, show: Boolean, data: RestaurantRatingSnippetData) {
            TransitionManager.beginDelayedTransition(group, null)
            if (show && data.rating?.tagMap != null) {
                group.visibility = View.VISIBLE
            } else {
                group.visibility = View.GONE
            }
        }
    }
    /**
     * Sent as the rating in every onTagsSubmitted call from onChanged. It starts at NO_SELECTION,
     * which is 0.
     */
    var ratingId: Int = NO_SELECTION; /* saving rating */

    val tagAdapter: UniversalAdapter
    init {
        val delegateList = listOf(RatingTagDelegate(this))
        tagAdapter = UniversalAdapter(delegateList)

        // init the tags
        FlexBoxManager(itemView.context)
            .apply {
                flexWrap = 1
                alignItems = 1
            }
            .also {
                // The tag list is looked up twice, and the layout manager is attached before the
                // adapter.
                manager -> itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout)?.layoutManager = manager
            }
        itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout)?.adapter = tagAdapter
    }



    fun setSubtitle2Visibility(data: RestaurantRatingSnippetData, itemView: View, show: Boolean) {
        // The second subtitle shows only when show is true and subtitle2 exists, and otherwise it
        // is hidden.
        if(data.subtitle2 != null && show) {
            itemView.findViewById<ZTextView>(R.id.subtitle2).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ZTextView>(R.id.subtitle2).visibility = View.GONE
        }
    }


    /**
     * Rebuilds the whole selection on each change. For example, tags A (selected, id 3), B (not
     * selected) and C (selected, no id) give the message "A, C" and the ids [3].
     */
    override fun onChanged() {
        val resultAlternateString = StringBuilder()
        val resultIds = mutableListOf<Int>()

        for (data in tagAdapter.items) {
            // Items that are not rating tags are skipped.
            if (data !is RatingTagData) continue
            if (data.isSelected == true) {
                resultAlternateString.append(data.title).append(", ")
                val localId = data.id
                if (localId != null) {
                    // A selected tag with a null id still adds its title to the message but adds
                    // no id.
                    resultIds.add(localId.toInt())
                }
            }
        }

        interaction.onTagsSubmitted(
            ratingId,
            if (resultAlternateString.isNotEmpty()) {
                // Drops the trailing separator. When nothing is selected, null is sent instead of
                // an empty string.
                resultAlternateString.toString().removeSuffix(", ")
            } else {
                null
            },
            resultIds
        )
    }
}
