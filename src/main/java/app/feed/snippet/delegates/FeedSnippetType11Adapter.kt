/*
 * Binds feed snippet type 11 data into FeedSnippetType11ViewHolder rows. createViewHolder inflates
 * the row layout and passes the listener to the holder. bindView stores the item on the holder,
 * then sets padding, title, image click, tag, edit state and long-press handling, and calls
 * holder.bind() last. rebindView handles partial updates: edit-comment and post-comment payloads
 * refresh only the row whose commentId matches, without a full bind.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import feed.snippet.truncatedtext.ActionClickListener
import feed.snippet.truncatedtext.FeedSnippetType11ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType11ViewHolder.FeedSnippetType11Listener
import feed.snippet.truncatedtext.FeedType11LongPressListener

class FeedSnippetType11Adapter(private val callback: FeedSnippetType11Listener?) : BaseScaleRenderer<FeedSnippetType11Data, FeedSnippetType11ViewHolder>(FeedSnippetType11Data::class.java) {

    override fun rebindView(
        item: FeedSnippetType11Data,
        holder: FeedSnippetType11ViewHolder?,
        payloads: MutableList<Any>
    ) {
        // Base handling runs first. The payloads are then handled in list order, so several
        // payloads delivered in one rebind are each applied.
        super.rebindView(item, holder, payloads)

        // Payloads of any other type fall through the when and are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is EditCommentPayload -> {
                    // Only the row whose commentId equals the payload id is touched. The refresh
                    // uses the holder's stored snippetData, not item, so nothing happens if
                    // bindView has not yet stored data on this holder.
                    if (item.commentId == payload.id) {
                        holder?.snippetData?.let { data ->
                            holder.updateEditState(data)
                        }
                    }
                }

                is PostCommentPayload -> {
                    // A matching post-comment payload only re-runs holder.bind(). Padding, image,
                    // tag and long-press setup from bindView stay as they are.
                    if (item.commentId == payload.commentId) {
                        holder?.bind()
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType11ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_11, parent, false)
        return FeedSnippetType11ViewHolder(view, callback)
    }

    override fun bindView(
        item: FeedSnippetType11Data,
        holder: FeedSnippetType11ViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.let {
            // Stored before anything else. rebindView's edit payload later reads this value back
            // from the holder.
            holder.snippetData = item
            val layoutConfig: LayoutConfigData = item.layoutConfigData

            holder.container.apply {
                // The dimensions in layoutConfig go through getPixelOffset before use. Relative
                // padding makes start and end follow the layout direction.
                setPaddingRelative(
                    getPixelOffset(context, layoutConfig.paddingStart),
                    getPixelOffset(context, layoutConfig.paddingTop),
                    getPixelOffset(context, layoutConfig.paddingEnd),
                    getPixelOffset(context, layoutConfig.paddingBottom)
                )
            }

            holder.title.setTextDataDefault(item.titleData)

            holder.image.setImageDataOrHideDefault(item.image)

            val clickAction = item.image?.clickAction

            // The image is made clickable only when both the image and its clickAction exist. In
            // every other case isClickable is set to false.
            item.image?.let {
                if (clickAction != null) {
                    holder.image.setOnClickListener(ActionClickListener(clickAction, holder))
                } else {
                    holder.image.isClickable = false
                }
            } ?: run {
                holder.image.isClickable = false
            }

            // Visibility is set in both branches, so a reused holder never keeps the tag of a
            // previous item.
            item.tagData?.let {
                holder.tag.visibility = View.VISIBLE
                holder.tag.setTagData(it)
            } ?: run {
                holder.tag.visibility = View.GONE
            }

            holder.updateEditState(item)

            // Without a longClickAction, the listener is cleared and long-click is disabled. This
            // keeps a reused container from firing a previous item's long-press handler.
            item.longClickAction?.let {
                holder.container.setOnLongClickListener(FeedType11LongPressListener(it, holder, item))
            } ?: run {
                holder.container.setOnLongClickListener(null)
                holder.container.isLongClickable = false
            }
            // Runs after every field above has been set on the holder.
            holder.bind()
        }
    }
}
