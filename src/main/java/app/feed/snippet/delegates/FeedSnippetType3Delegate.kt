/*
 * Renders a feed card with a person image, a rich-text title with tappable links, a subtitle, a
 * follow toggle, an optional rating, a right icon with an optional click action, and padding taken
 * from layout config. createViewHolder builds the holder with its own FeedPersonSnippetHolder and
 * the action listener. bindView first stores the item on the holder's view model, and later steps
 * read their values back through it. rebindView refreshes only the toggle and subtitle when a
 * follow payload matches this item's id.
 */
package app.feed.snippet.delegates

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.ButtonBinder
import app.rv.holders.BaseScaleRenderer
import app.social.action.payload.FollowPersonPayload
import app.spans.RichTextFormatter
import app.toast.RatingSizeConfig
import com.library.zomato.ordering.R.layout
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import feed.snippet.truncatedtext.FeedSnippetType3ViewHolder
import feed.snippet.truncatedtext.PersonDetailsClickListener
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder

class FeedSnippetType3Delegate(val actionListener: FeedSnippetType3ViewHolder.FeedSnippetType3Listener) :
    BaseScaleRenderer<FeedSnippetType3Data, FeedSnippetType3ViewHolder>(FeedSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): FeedSnippetType3ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layout.item_feed_snippet_type_3, parent, false)
        val personDetailsHolder = FeedPersonSnippetHolder()
        return FeedSnippetType3ViewHolder(view, personDetailsHolder, actionListener)
    }

    override fun bindView(item: FeedSnippetType3Data, holder: FeedSnippetType3ViewHolder?) {
        super.bindView(item, holder)
        // With a null holder, nothing past the base bind runs.
        holder ?: return

        // This comes first because every later step reads snippetData or buildSubtitle through the
        // view model.
        holder?.viewModel?.snippetData = item

        holder?.personImage?.setImageDataDefault(holder.viewModel?.snippetData?.imageData)

        holder?.title?.apply {
            // Link movement lets taps on link spans in the formatted title reach their handlers.
            movementMethod = LinkMovementMethod.getInstance()
            val context = context
            // An empty title sets the text to null, so older text is cleared. A whitespace-only
            // title is not empty, so it is still formatted.
            text = holder.viewModel?.snippetData?.titleData?.text?.takeIf { it.isNotEmpty() }?.let { str ->
                RichTextFormatter.format(str, true, context)
            }
            this.scrollable = false
        }

        holder?.subtitle?.apply {
            // A null or blank subtitle gives GONE; any other text is shown.
            val subTitleText = holder.viewModel?.buildSubtitle()?.takeIf { it.isNotBlank() }
            if (subTitleText != null) {
                visibility = View.VISIBLE
                text = subTitleText
            } else visibility = View.GONE
        }

        ButtonBinder.bindToggleButtonDefaults(holder?.toggleButton, holder?.viewModel?.snippetData?.rightToggleButton, null)

        // The rating is shown only when ratingData exists. It is passed as a one-element list with
        // the size type taken from RatingSizeConfig.
        holder?.ratingSnippet?.let {
            holder.viewModel?.snippetData?.ratingData?.let { ratingData ->
                it.visibility = View.VISIBLE
                it.bindRatingData(arrayListOf(ratingData), RatingSizeConfig.sizeType)
            } ?: run { it.visibility = View.GONE }
        }

        val iconData = holder?.viewModel?.snippetData?.rightIcon
        // The icon data is passed even when null, so the view always receives the current state.
        holder?.icon?.setIconViewData(iconData)
        // A click listener is attached only when the icon has an action; with no action, any
        // listener from an earlier bind on this recycled holder is cleared.
        iconData?.clickAction?.let {
            holder?.icon?.setOnClickListener(PersonDetailsClickListener(it, holder))
        } ?: holder?.icon?.apply {
            setOnClickListener(null)
            isClickable = false
        }

        // Padding is set only when layoutConfigData exists, with each side converted through
        // getPixelOffset. Without config, the padding already on the layout is left as it is.
        holder?.backgroundLayout?.let { layout ->
            holder?.viewModel?.snippetData?.layoutConfigData?.let { layoutData ->
                layout.setPaddingRelative(
                    getPixelOffset(layout.context, layoutData.paddingStart),
                    getPixelOffset(layout.context, layoutData.paddingTop),
                    getPixelOffset(layout.context, layoutData.paddingEnd),
                    getPixelOffset(layout.context, layoutData.paddingBottom)
                )
            }
        }
    }

    override fun rebindView(
        item: FeedSnippetType3Data,
        holder: FeedSnippetType3ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Only follow payloads for this item's id are handled. Any matching payload refreshes
            // the toggle and subtitle from the data stored at bind, and only while the toggle is
            // visible.
            if (it is FollowPersonPayload && item.getId() == it.userId) {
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
