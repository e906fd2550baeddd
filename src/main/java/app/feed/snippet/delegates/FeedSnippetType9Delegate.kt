/*
 * Binds type-9 feed snippets, which have a subtitle, configurable padding and a right-hand button.
 * createViewHolder gives each holder a fresh FeedSnippetType9Holder and the shared listener.
 * bindView stores the data on holder.viewModel and reads subtitle and padding back through it.
 * rebindView handles partial payload updates, and both paths end in updateRightButton, so whatever
 * it reads from viewModel.data has to be set before it runs.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.social.action.payload.LikePostPayload
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setTextData
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder.FeedSnippetType9Listener
import feed.snippet.truncatedtext.person.FeedSnippetType9Holder

class FeedSnippetType9Delegate(val listener: FeedSnippetType9Listener)
    : BaseScaleRenderer<FeedSnippetType9Data, FeedSnippetType9ViewHolder>(FeedSnippetType9Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): FeedSnippetType9ViewHolder {
        return FeedSnippetType9ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_9, parent, false), FeedSnippetType9Holder(), listener)
    }

    override fun bindView(data: FeedSnippetType9Data, holder: FeedSnippetType9ViewHolder?) {
        super.bindView(data, holder)
        // Subtitle and padding below are read back through viewModel.data rather than from the
        // data argument, so if viewModel is null the subtitle gets null and padding is skipped.
        holder?.viewModel?.data = data

        holder?.subtitleText?.setTextData(holder.viewModel?.data?.subtitleData)

        val config = holder?.viewModel?.data?.layoutConfigData

        // When layoutConfigData is null the padding is not touched, so a recycled view keeps
        // whatever padding it already had.
        config?.let {
            holder?.apply {
                backgroundLayout.apply {
                    // Each config value is converted with getPixelOffset on the view's context,
                    // and relative padding puts start on the right in right-to-left layouts.
                    val start = context.getPixelOffset(config.paddingStart)
                    val top = context.getPixelOffset(config.paddingTop)
                    val end = context.getPixelOffset(config.paddingEnd)
                    val bottom = context.getPixelOffset(config.paddingBottom)
                    setPaddingRelative(start,top,end,bottom)
                }
            }
        }

        // updateRightButton runs last so it sees the data and padding already applied above.
        holder?.updateRightButton()
    }

    /**
     * A LikePostPayload refreshes the right button only if data.arePostsSame(payload.postId) is
     * true. Comment post and delete payloads refresh it without any post check, and other payload
     * types are ignored. Each matching payload in the list triggers its own refresh.
     */
    override fun rebindView(data: FeedSnippetType9Data , holder: FeedSnippetType9ViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        for(payload in payloads) {
            when (payload) {
                is LikePostPayload -> {
                    if(data.arePostsSame(payload.postId) && holder != null)
                        holder.updateRightButton()
                }
                is DeleteCommentPayload, is PostCommentPayload -> holder?.updateRightButton()
            }
        }
    }
}
