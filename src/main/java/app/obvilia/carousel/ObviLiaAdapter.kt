package app.obvilia.carousel

import android.view.ViewGroup
import app.obvilia.carousel.ObviLiaView.ObviLiaItemClickListener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZObviLiaViewRvData
import com.zomato.ui.lib.utils.getScreenWidth

/**
 * Recycler adapter that hosts one ObviLiaView per ZObviLiaViewRvData item and forwards
 * item clicks to the given listener.
 */
class ObviLiaAdapter(
    private val interaction: ObviLiaItemClickListener
) : CardWidthRenderer<ZObviLiaViewRvData>(
    clazz = ZObviLiaViewRvData::class.java
) {

    companion object Static
    override fun createViewHolder(
        parent: ViewGroup
    ): DelegatingViewHolder<ZObviLiaViewRvData> {
        val obviLiaView = ObviLiaView(parent.context)
        obviLiaView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        obviLiaView.setInteraction(interaction)
        // The same view is passed twice, as the item view and as the data receiver that gets each
        // bound item.
        return DelegatingViewHolder(obviLiaView, obviLiaView)
    }

    override fun bindView(
        item: ZObviLiaViewRvData,
        holder: DelegatingViewHolder<ZObviLiaViewRvData>?
    ) {
        // The parent bind runs first; the row height is set afterwards, once the holder's view
        // exists.
        super.bindView(item, holder)
        // Each row takes an equal share of the screen width as its height
        holder?.itemView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            holder?.itemView?.context?.let { context ->
                context.getScreenWidth()/item.sectionCount
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
