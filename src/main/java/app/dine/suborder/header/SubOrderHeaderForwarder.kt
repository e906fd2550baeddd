/*
 * Passes header expand events to the delegate's interaction, replacing the position the view sends
 * (RecyclerView.NO_POSITION) with the holder's current adapter position.
 */
package app.dine.suborder.header

import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

class SubOrderHeaderForwarder(
    private val delegate: SubOrderHeaderDelegate,
    private val holder: DelegatingViewHolder<ZDineMenuSubOrderHeaderData>
) : SubOrderHeaderView.Interaction {
    override fun onExpandChanged(data: ZDineMenuSubOrderHeaderData, position: Int, expanded: Boolean) {
        // The interaction is read on each event, so if it is null the event is dropped.
        delegate.interaction?.onExpandChanged(data, holder.adapterPosition, expanded)
    }
}
