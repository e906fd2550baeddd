/*
 * Builds and binds the RecyclerView rows for ZCellData items, using an inflated cell layout
 * wrapped in a CellViewHolder that is wired to the supplied interaction. A full bind and a payload
 * rebind both end in the holder's bind call. The row's width depends on itemsPerScreen only when a
 * value is given.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.switcher.CellViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class CellSnippetDelegate(
    private val interaction: CellViewHolder.CellInteraction,
    private val itemsPerScreen: Int? = null
) : BaseScaleRenderer<ZCellData, CellViewHolder>(ZCellData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_cell_snippet_type_1,
            parent,
            false
        )
        // When itemsPerScreen is null the view keeps the layout params it was inflated with, so
        // the row sizing follows the XML layout.
        itemsPerScreen?.let {
            view.applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_cell_snippet,
                itemsPerScreen
            )
        }
        return CellViewHolder(view, interaction)
    }

    override fun bindView(item: ZCellData, holder: CellViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun rebindView(
        item: ZCellData,
        holder: CellViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is read, and only when it is a ZCellData. An empty list or any
        // other payload type leaves the holder with just the base class rebind.
        holder?.apply {
            (payloads.getOrNull(0) as? ZCellData)?.let {
                bind(it)
            }
        }
    }
}
