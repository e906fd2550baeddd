/*
 * Renders EmptySnippetData as a blank spacer. createViewHolder inflates layout_empty_space into a
 * plain holder, and bindView, after the base binding, writes the data's height onto the item's
 * layout params.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EmptySpaceSnippet : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(R.layout.layout_empty_space, parent, false))
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val emptySnippetData = data as EmptySnippetData
        val viewHolder = holder as SimpleViewHolder?
        super.bindView(data, viewHolder)
        // The value goes straight into layoutParams.height, so it is taken as pixels. A null
        // height sets 0, which also clears a height left on a recycled view by an earlier item.
        emptySnippetData.height?.let {
            viewHolder?.itemView?.layoutParams?.height = it.toInt()
        } ?: run {
            viewHolder?.itemView?.layoutParams?.height = 0
        }
    }
}
