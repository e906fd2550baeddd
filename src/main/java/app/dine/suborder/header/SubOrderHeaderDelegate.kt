/*
 * Creates the views for sub-order header rows in the RecyclerView: each SubOrderHeaderView fills
 * the parent's width, wraps its content, and gets a SubOrderHeaderForwarder tied to its holder.
 */
package app.dine.suborder.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

class SubOrderHeaderDelegate(
    val interaction : SubOrderHeaderView.Interaction? = null
) : CardWidthRenderer<ZDineMenuSubOrderHeaderData>(ZDineMenuSubOrderHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineMenuSubOrderHeaderData> {
        val view = SubOrderHeaderView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return DelegatingViewHolder<ZDineMenuSubOrderHeaderData>(view).also {
            // The forwarder reads this delegate's interaction on each click and supplies the
            // holder's adapter position, which the view itself does not know.
            view.interaction = SubOrderHeaderForwarder(this, it)
        }
    }
}
