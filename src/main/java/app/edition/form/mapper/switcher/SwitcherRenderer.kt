/*
 * Creates a full-width SwitcherView for each holder, all sharing one listener. Each bind stores
 * the holder's adapter position on the view before the base class binds the data.
 */
package app.edition.form.mapper.switcher

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.switcher.SwitcherView

/**
 * Renders switch rows; each row's changes go to the listener with the row's position.
 */
class SwitcherRenderer(private val listener: SwitcherView.Listener?) :
    CardWidthRenderer<SwitcherView.SwitcherData>(SwitcherView.SwitcherData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SwitcherView.SwitcherData> {
        val view = SwitcherView(parent.context, listener = listener)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(view)
    }

    /**
     * The position is set again on every bind because a recycled view may now show another row. It
     * is -1 without a holder or when the holder has no position.
     */
    override fun bindView(item: SwitcherView.SwitcherData, viewHolder: DelegatingViewHolder<SwitcherView.SwitcherData>?) {
        (viewHolder?.itemView as? SwitcherView)?.position = viewHolder?.adapterPosition ?: -1
        super.bindView(item, viewHolder)
    }
}
