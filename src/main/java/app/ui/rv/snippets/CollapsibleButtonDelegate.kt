/*
 * Renders ZCollapsibleButtonRendererData rows by inflating item_collapsible_button and wrapping it
 * in a CollapsibleButtonViewHolder that also receives the optional click listener.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.CollapsibleItemClickListener
import app.rv.holders.DataBindingRenderer
import app.ui.text.item.CollapsibleButtonViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData

class CollapsibleButtonDelegate(
    private val interaction: CollapsibleItemClickListener? = null
) : DataBindingRenderer<ZCollapsibleButtonRendererData>(
    ZCollapsibleButtonRendererData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against parent without attaching gives the row the parent's layout params, and
        // the RecyclerView attaches it itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_collapsible_button, parent, false)
        return CollapsibleButtonViewHolder(itemView, interaction)
    }
}
