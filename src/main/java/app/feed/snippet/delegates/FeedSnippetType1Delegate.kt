/*
 * Renders one kind of feed card in a recycler list, showing an image, a title, a computed subtitle
 * and a follow toggle. createViewHolder inflates the card, sizes it from a dimension resource and
 * gives each holder its own FeedPersonSnippetHolder and the shared action listener. bindView
 * stores the item on the holder's view model first, because the subtitle and toggle read their
 * data back through that view model. rebindView handles follow-change payloads by refreshing only
 * the toggle and subtitle, without rebinding the whole card.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.ButtonBinder
import app.rv.holders.BaseScaleRenderer
import app.social.action.payload.FollowPersonPayload
import com.library.zomato.ordering.R.layout
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import feed.snippet.truncatedtext.FeedSnippetType1ViewHolder
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder

class FeedSnippetType1Delegate(val actionListener: FeedSnippetType1ViewHolder.FeedSnippetType1Listener) :
    BaseScaleRenderer<FeedSnippetType1Data, FeedSnippetType1ViewHolder>(FeedSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType1ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layout.item_feed_snippet_type_1_card_follow, parent, false)
        // The sizing is applied once at creation, so every recycled holder keeps it and bindView
        // never repeats it.
        view.applyParamsForNumberOfItemsFromResources(
            dimen.items_per_screen_image_text_type_9,
            2
        )
        // A fresh person-details holder is made for each view holder, so no two cards share one.
        val personDetailsHolder = FeedPersonSnippetHolder()
        return FeedSnippetType1ViewHolder(view, personDetailsHolder, actionListener)
    }

    override fun bindView(
        item: FeedSnippetType1Data,
        holder: FeedSnippetType1ViewHolder?
    ) {
        super.bindView(item, holder)
        holder ?: return

        // This must happen before the view updates below, which read snippetData and buildSubtitle
        // through the view model; if viewModel is null, each of those reads gives null.
        holder?.viewModel?.snippetData = item

        holder?.image?.setImageDataDefault(holder.viewModel?.snippetData?.imageData)

        holder?.title?.setTextDataDefault(holder.viewModel?.snippetData?.titleData)

        holder?.subtitle?.apply {
            // A null, empty or whitespace-only subtitle, such as "  ", hides the view with GONE so
            // it takes no space; otherwise the text is shown.
            val subTitleText = holder.viewModel?.buildSubtitle()?.takeIf { it.isNotBlank() }
            if (subTitleText != null) {
                visibility = View.VISIBLE
                text = subTitleText
            } else visibility = View.GONE
        }

        // The toggle is bound from the rightToggleButton data stored on the view model, with null
        // passed as the third argument.
        ButtonBinder.bindToggleButtonDefaults(holder?.toggleButton, holder?.viewModel?.snippetData?.rightToggleButton, null)
    }

    override fun rebindView(
        item: FeedSnippetType1Data,
        holder: FeedSnippetType1ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Only payloads whose userId equals this item's id are acted on; all others are
            // ignored, and each matching payload repeats the refresh.
            if (it is FollowPersonPayload && item.getId() == it.userId) {
                // The refresh runs only while the toggle is visible, and it reads snippetData
                // stored at the last bind, not the item passed in here.
                if (holder?.toggleButton?.visibility == View.VISIBLE) {
                    ButtonBinder.bindToggleButtonDefaults(
                        holder?.toggleButton,
                        holder?.viewModel?.snippetData?.rightToggleButton,
                        null
                    )
                    holder?.subtitle?.apply {
                        val subTitleText = holder?.viewModel?.buildSubtitle()?.takeIf { it.isNotBlank() }
                        if (subTitleText != null) {
                            visibility = View.VISIBLE
                            text = subTitleText
                        } else visibility = View.GONE
                    }
                }
            }
        }
    }
}
