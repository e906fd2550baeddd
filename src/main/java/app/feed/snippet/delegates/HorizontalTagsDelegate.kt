/*
 * Binds a snippet with a positive and a negative tag row. bindView stores the data on
 * holder.snippetData and hides both rows. It then walks data.feedTags, and each group whose
 * data.type is POSITIVE or NEGATIVE, ignoring case, decides its row's visibility. When that group
 * has items, its row's adapter gets tags built by holder.createTags from the items and
 * data.isCollapsed.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import feed.snippet.truncatedtext.HorizontalTagsViewHolder
import feed.snippet.truncatedtext.HorizontalTagsViewHolder.HorizontalTagsListener

class HorizontalTagsDelegate(val listener: HorizontalTagsListener?)
    : BaseScaleRenderer<HorizontalTagsSnippetData, HorizontalTagsViewHolder>(HorizontalTagsSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): HorizontalTagsViewHolder {
        return HorizontalTagsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_tags_snippet, parent, false), listener)
    }

    override fun bindView(data: HorizontalTagsSnippetData, holder: HorizontalTagsViewHolder?) {
        super.bindView(data, holder)

        holder?.apply {
            this.snippetData = data
            // Both rows start hidden, so a type with no group stays hidden. If several groups
            // share a type, the last one decides that row.
            positiveTagsLayout.visibility = View.GONE
            negativeTagsLayout.visibility = View.GONE
            data.feedTags?.forEach {
                // A null type matches neither branch, because a null String's equals returns false
                // against a non-null string.
                if (it.data?.type.equals("POSITIVE", true)) {
                    // A group with null or empty items counts as absent and hides its row.
                    val filteredTags = if(it.items.isNullOrEmpty()) null else it

                    if(filteredTags != null) {
                        positiveTagsLayout.visibility = View.VISIBLE
                        positiveAdapter.replaceItems(holder.createTags(data.isCollapsed, filteredTags.items ?: listOf()))
                    } else
                        positiveTagsLayout.visibility = View.GONE

                } else if (it.data?.type.equals("NEGATIVE", true)) {
                    val filteredTags = if(it.items.isNullOrEmpty()) null else it

                    if(filteredTags != null) {
                        negativeTagsLayout.visibility = View.VISIBLE
                        negativeAdapter.replaceItems(holder.createTags(data.isCollapsed, filteredTags.items ?: listOf()))
                    } else
                        negativeTagsLayout.visibility = View.GONE

                }
            }
        }
    }
}
