/*
 * Holds the views for a restaurant's dining and delivery rating blocks, each with a rating
 * snippet, vote count, vote label, underline separator, tag and info icon, all looked up once when
 * the holder is built. The whole row sends taps to the interaction's onRestaurantClicked.
 * styleRatingData adjusts a snippet's data in place before display: tag ratings get the small tag
 * size and star ratings are underlined. The two nullable rating fields hold whatever dining and
 * delivery data binding code assigns.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.snippets.RatingSnippetItemData

class RestaurantRatingViewHolder(itemView: View, val restaurantInteraction: RestaurantAdapterInteraction) :
    RecyclerView.ViewHolder(itemView) {
    val diningRatingSnippet: RatingSnippetItem = itemView.findViewById(R.id.dish_rating_count_dining)
    val diningVotes: ZTextView = itemView.findViewById(R.id.diningVotes)
    val diningVotesText: ZTextView = itemView.findViewById(R.id.diningVotesText)
    val diningUnderline: NitroZSeparator = itemView.findViewById(R.id.ratingHeaderV2DiningUnderline)
    val diningTag: ZTag = itemView.findViewById(R.id.diningTag)
    val diningRatingInfo: ZIconFontTextView = itemView.findViewById(R.id.dining_rating_info)
    val deliveryRatingSnippet: RatingSnippetItem = itemView.findViewById(R.id.dish_rating_count_delivery)
    val deliveryVotes: ZTextView = itemView.findViewById(R.id.deliveryVotes)
    val deliveryVotesText: ZTextView = itemView.findViewById(R.id.deliveryVotesText)
    val deliveryUnderline: NitroZSeparator = itemView.findViewById(R.id.ratingHeaderV2DeliveryUnderline)
    val deliveryTag: ZTag = itemView.findViewById(R.id.deliveryTag)
    val deliveryRatingInfo: ZIconFontTextView = itemView.findViewById(R.id.delivery_rating_info)

    var diningRatingData: RestaurantMultiRatingData? = null
    var deliveryRatingData: RestaurantMultiRatingData? = null

    init {
        // The listener is set once in init, so it stays in place across rebinds without being
        // reattached.
        itemView.setOnClickListener { restaurantInteraction.onRestaurantClicked() }
    }

    /**
     * Mutates and returns the same object, so a call can be chained; a type naming neither tag nor
     * stars, or a payload of the wrong class, passes through unchanged.
     */
    fun styleRatingData(ratingData: RatingSnippetItemData): RatingSnippetItemData {
        if (ratingData.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name
        ) {
            (ratingData.ratingData as? TagData)?.tagSize = "small"
        }
        if (ratingData.ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name
        ) {
            (ratingData.ratingData as? RatingData)?.shouldUnderline = true
        }
        return ratingData
    }

    interface RestaurantAdapterInteraction {
        fun onRestaurantClicked()
        fun onRatingInfoClicked(data: ActionItemData)
    }
}
