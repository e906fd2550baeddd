/*
 * Supplies RecyclerView rows for ZHorizontalListActionData. HorizontalListActionView is built in
 * code with the optional listener and serves as both arguments of its DelegatingViewHolder.
 * getClickView points at the view with id icon.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imagetext.horizontallistaction.HorizontalListActionView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData

class HorizontalListActionDelegate(
    val interaction: HorizontalListActionView.HorizontalListActionClickListener? = null
) : CardWidthRenderer<ZHorizontalListActionData>(ZHorizontalListActionData::class.java, 2) {
    override fun getClickView(view: View): View? {
        // The result is null when the item view tree has no view with id icon.
        return view?.findViewById(R.id.icon)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZHorizontalListActionData> {
        return HorizontalListActionView(context = parent.context, listener = interaction).run {
            DelegatingViewHolder(this, this)
        }
    }
}
