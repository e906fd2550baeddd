/*
 * Binds feed snippet type 12 data into FeedSnippetType12ViewHolder rows. createViewHolder inflates
 * the layout and hands the listener to the holder. bindView stores the item, sets the title, shows
 * or hides the rating view depending on ratingSnippet, and applies padding from layoutConfigData
 * when present. Child views are looked up by id on itemView on every bind.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.toast.RatingSizeConfig
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setTextDataDefault
import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType12ViewHolder.FeedSnippetType12Listener

class FeedSnippetType12Adapter(private val callback: FeedSnippetType12Listener?) : BaseScaleRenderer<FeedSnippetType12Data, FeedSnippetType12ViewHolder>(FeedSnippetType12Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType12ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_12, parent, false)
        return FeedSnippetType12ViewHolder(view, callback)
    }

    override fun bindView(
        item: FeedSnippetType12Data,
        holder: FeedSnippetType12ViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.let {
            it.snippetData = item
            it.itemView.apply {
                findViewById<ZTextView>(R.id.title).setTextDataDefault(item.titleData)

                // A present rating is wrapped in a one-element list and drawn at
                // RatingSizeConfig.DEFAULT. When absent, the rating view is hidden.
                item.ratingSnippet?.let { snippetItem ->
                    val layout = findViewById<RatingSnippetItem>(R.id.rating_view)
                    layout.visibility = View.VISIBLE
                    val layoutData = findViewById<RatingSnippetItem>(R.id.rating_view)
                    layoutData.bindRatingData(arrayListOf(snippetItem),
                        RatingSizeConfig.DEFAULT)
                } ?: run { findViewById<RatingSnippetItem>(R.id.rating_view).visibility = View.GONE }

                // Here `it` is the layout config and `this` is itemView, so the padding applies to
                // the whole row. When layoutConfigData is null, the padding is left as the view
                // already had it.
                item.layoutConfigData?.let {
                    this.setPaddingRelative(getPixelOffset(context, it.paddingStart),
                        getPixelOffset(context, it.paddingTop),
                        getPixelOffset(context, it.paddingEnd),
                        getPixelOffset(context, it.paddingBottom))
                }
            }
        }
    }

}
