/*
 * Renders V2ImageTextSnippetDataType15 items in V2ImageTextSnippetView with an optional shared
 * Interaction and a cardWidthRatio defaulting to 1. A partial rebind runs the base rebind, then
 * passes every payload that is itself a V2ImageTextSnippetDataType15, in order, to the view's
 * setData.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import ui.snippet.imagetext.type15.Interaction
import ui.snippet.imagetext.type15.V2ImageTextSnippetView

class V2ImageTextType15Renderer(private val interaction: Interaction? = null, cardWidthRatio: Int = 1) : CardWidthRenderer<V2ImageTextSnippetDataType15>(V2ImageTextSnippetDataType15::class.java, cardWidthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType15> {
        val view = V2ImageTextSnippetView(parent.context, interaction = interaction)
        return DelegatingViewHolder<V2ImageTextSnippetDataType15>(view)
    }

    override fun rebindView(item: V2ImageTextSnippetDataType15, holder: DelegatingViewHolder<V2ImageTextSnippetDataType15>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The delegate is cast to V2ImageTextSnippetView, which holds for holders made by
            // createViewHolder above.
            if (it is V2ImageTextSnippetDataType15 && holder is DelegatingViewHolder<*>) {
                (holder.delegate as V2ImageTextSnippetView).setData(it)
            }
        }
    }
}
