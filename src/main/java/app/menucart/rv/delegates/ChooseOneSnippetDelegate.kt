/*
 * Creates holders for ChooseOneSnippetType1Data cards by building a ChooseOneSnippetType1VH in
 * code rather than inflating a layout. chooseOneListener is wired once, when the holder is
 * created, so every card made by this delegate shares it. Only createViewHolder is overridden.
 */
package app.menucart.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.ChooseSnippetCommunicator
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneSnippetType1VH

class ChooseOneSnippetDelegate(private var chooseOneListener: ChooseSnippetCommunicator) :
    CardWidthRenderer<ChooseOneSnippetType1Data>(ChooseOneSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ChooseOneSnippetType1Data> {
        val context = parent.context
        val view = ChooseOneSnippetType1VH(context)
        // The card fills the parent's width and wraps its height. MarginLayoutParams lets margins
        // be set on it later.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setInteraction(chooseOneListener)
        // The snippet view is passed as both arguments to DelegatingViewHolder.
        return DelegatingViewHolder(view, view)
    }
}
