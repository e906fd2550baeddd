/*
 * Builds the list rows that show ZDineMenuSuborderDishData. Each createViewHolder call makes a new
 * SuborderDishView, sizes it to the parent's width and its content height, and wraps it in a
 * DelegatingViewHolder. Every view shares the one optional interaction passed to this adapter.
 */
package dine.suborderdish.ui

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData

class SuborderDishSnippetAdapter
constructor(private val interaction: SuborderDishView.SuborderDishInteraction? = null) :
    CardWidthRenderer<ZDineMenuSuborderDishData>(ZDineMenuSuborderDishData::class.java) {

    // Each holder gets its own new view. It is bound later through the view's setData.
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineMenuSuborderDishData> {
        val view = SuborderDishView(parent.context, null, 0, interaction)
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return DelegatingViewHolder(view)
    }
}
