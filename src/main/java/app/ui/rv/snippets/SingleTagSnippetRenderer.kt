/*
 * Renders SingleTagSnippetData as a single tag in a RecyclerView. Creation inflates the tag layout
 * into a SingleTagViewHolder that holds the optional interaction. Each bind pads the container
 * from the item's layout config, or sets zero padding when there is no config. It then passes the
 * tag data to the holder's tag view. The tag gets a click listener only when the item has a click
 * action and the holder has a listener; otherwise it is made unclickable.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.text.item.SingleTagClickListener
import app.ui.text.item.SingleTagViewHolder
import app.ui.text.item.SingleTagViewHolder.SingleTagInteraction
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData

/**
 * Creates Renderer with the desired data snippet and view holder class. It also binds data to
 * views of viewHolder
 */
class SingleTagSnippetRenderer(
    private val interaction: SingleTagInteraction? = null
) : BaseScaleRenderer<SingleTagSnippetData, SingleTagViewHolder>(
    SingleTagSnippetData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): SingleTagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_single_tag_snippet, parent, false)
        return SingleTagViewHolder(view, interaction)
    }

    override fun bindView(dataType: SingleTagSnippetData, holder: SingleTagViewHolder?) {
        super.bindView(dataType, holder)
        if (holder == null) return

        // Padding is set in both branches, so a recycled container never keeps the padding of an
        // earlier item. Each config value goes through getPixelOffset, just as the fallback branch
        // passes R.dimen.dimen_0.
        dataType.tagData.layoutConfigData?.let {

            // Setting up padding to root view :
            holder
                .itemView
                .findViewById<FrameLayout>(R.id.container)
                ?.setPadding(
                    holder.itemView.context
                        .getPixelOffset(it.paddingStart),
                    holder.itemView.context
                        .getPixelOffset(it.paddingTop),
                    holder.itemView.context
                        .getPixelOffset(it.paddingEnd),
                    holder.itemView.context
                        .getPixelOffset(it.paddingBottom)
                )
        }
            ?: run {
                holder
                    .itemView
                    .findViewById<FrameLayout>(R.id.container)
                    ?.setPadding(
                        holder.itemView.context.getPixelOffset(R.dimen.dimen_0),
                        holder.itemView.context.getPixelOffset(R.dimen.dimen_0),
                        holder.itemView.context.getPixelOffset(R.dimen.dimen_0),
                        holder.itemView.context.getPixelOffset(R.dimen.dimen_0)
                    )
            }

        // Setting up tag
        holder.tag.setZTagData(dataType.tagData)

        // Attaching click listener :
        dataType.clickAction?.takeIf { holder.listener != null }?.let {
            // takeIf drops the action when the holder has no listener. A renderer built without an
            // interaction therefore leaves the tag unclickable, even for items that carry a click
            // action.
            holder.tag.setOnClickListener(SingleTagClickListener(it, holder))
        }
            ?: run {
                // Without this, a recycled tag could stay tappable because of an earlier item's
                // bind.
                holder.tag.isClickable = false
            }
    }
}
