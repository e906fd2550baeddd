/*
 * Renders a dish-rating feed item by inflating its layout into a FeedDishRatingViewHolder, then on
 * each bind writing the item's dishName into a ZTextView and its rating into a ZMenuRating, both
 * looked up by id from the holder's item view.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetTypeDishRatingData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.setTextData
import feed.snippet.truncatedtext.FeedDishRatingViewHolder

class FeedDishRatingDelegate : BaseScaleRenderer<FeedSnippetTypeDishRatingData, FeedDishRatingViewHolder>(FeedSnippetTypeDishRatingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedDishRatingViewHolder {
        // attachToRoot is false because the RecyclerView adds the returned view to the parent
        // itself.
        return FeedDishRatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_card_dish_rating, parent, false))
    }

    override fun bindView(data: FeedSnippetTypeDishRatingData, holder: FeedDishRatingViewHolder?) {
        super.bindView(data, holder)

        // Views are looked up by id on every bind rather than kept in the holder, and a null
        // holder skips all view work after the base class bind.
        holder?.let {
            it.itemView.apply {
                findViewById<ZTextView>(R.id.itemFeedCardDishRatingText).setTextData(data.dishName)
                findViewById<ZMenuRating>(R.id.itemFeedCardDishRatingStars).setRating(data.rating)
            }
        }
    }
}
