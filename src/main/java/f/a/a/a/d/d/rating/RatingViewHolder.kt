/*
 * Renders one restaurant rating card whose feedback tags sit in a nested list, and turns tag
 * selection into a single callback. The init block builds a UniversalAdapter with one
 * RatingTagDelegate that reports back to this holder, and lays it out on resFeedbackFlexLayout
 * with a FlexBoxManager. When a tag changes, onChanged scans the adapter items and sends
 * ratingPosition, the joined titles and the tag ids to RatingInteraction.onTagsSubmitted.
 * ratingPosition is a public var that this class never assigns beyond its default of 0. The two
 * visibility helpers are called by the binder and by the reset listener.
 */
package f.a.a.a.d.d.rating

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.rv.delegates.RatingTagDelegate
import app.crystal.rv.delegates.RatingTagInteraction
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.transition.TransitionManager

class RatingViewHolder(itemView: View, val interaction: RatingInteraction) : RecyclerView.ViewHolder(itemView), RatingTagInteraction  {

    /**
     * Sent as the position in every onTagsSubmitted call that onChanged makes.
     */
    var ratingPosition: Int = 0

    /**
     * onChanged reads selection state from this adapter's items, so tag selection has to be kept
     * on the RatingTagData objects held here.
     */
    val adapter: UniversalAdapter

    init {
        // The delegate gets this holder as its RatingTagInteraction, which is how tag changes
        // reach onChanged.
        val delegateList = arrayListOf<BaseScaleRenderer<*, *>>(
            RatingTagDelegate(this))
        adapter = UniversalAdapter(delegateList)

        val flexBoxManager = FlexBoxManager(itemView.context)
        // The numeric wrap and alignment settings are applied before the manager is attached to
        // the list.
        flexBoxManager.flexWrap = 1
        flexBoxManager.alignItems = 1
        // Safe calls: if the layout has no flex list, the adapter is still built but never
        // attached.
        itemView.resFeedbackFlexLayout?.layoutManager = flexBoxManager
        itemView.resFeedbackFlexLayout?.adapter = adapter

    }

    /**
     * A null subtitle2 stays hidden even when toShow is true; any other case not meeting both
     * conditions also gives GONE.
     */
    fun setSubtitle2Visibility(data: RestaurantRatingSnippetData, view: View, toShow: Boolean) {
        if (data.subtitle2 != null && toShow) {
            view.subtitle2.visibility = View.VISIBLE
        } else {
            view.subtitle2.visibility = View.GONE
        }
    }

    companion object {
        // Shows the tag container only when requested and the rating has a tag map, animating the change.
        @JvmStatic
        fun updateTagContainerVisibility(holder: RatingViewHolder, view: ViewGroup, toShow: Boolean, data: RestaurantRatingSnippetData) {
            // Starting the transition before the visibility change is what animates it; a null
            // transition uses the default one.
            TransitionManager.beginDelayedTransition(view, null)
            if (toShow && data.rating?.tagMap != null) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    interface RatingInteraction {
        fun onActionClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
        fun onSecondaryActionClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
        /**
         * titles is null when nothing is selected; input carries the selected tag ids.
         */
        fun onTagsSubmitted(position: Int, titles: String?, input: List<Int>)
    }

    // Collects the titles and ids of the selected tags and reports them.
    override fun onChanged() {
        // Selected titles are joined with ", ", so two tags "A" and "B" give "A, B".
        val sb = StringBuilder()
        val tagIds = ArrayList<Int>()
        adapter.items.forEach {
            if (it is RatingTagData && it.isSelected == true) {
                sb.append(it.title)
                sb.append(", ")
                // A selected tag with a null id adds its title but no id, so the id list can be
                // shorter than the title list.
                it.id?.toInt()?.let { id ->
                    tagIds.add(id)
                }
            }
        }
        // With no selected tag the builder is empty and null is sent instead of an empty string.
        interaction.onTagsSubmitted(ratingPosition, if (sb.isNotEmpty()) sb.toString().removeSuffix(", ") else null,  tagIds)
    }
}
