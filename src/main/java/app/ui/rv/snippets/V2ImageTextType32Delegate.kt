package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import snippets.imagetext.v2type32.V2ImageTextSnippetListener
import snippets.imagetext.v2type32.V2ImageTextSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

/**
 * Full-width, wrap-height card; payload rebinds apply fresh data without a full bind.
 */
class V2ImageTextType32Delegate(
    private val callback: V2ImageTextSnippetListener? = null
) : CardWidthRenderer<V2ImageTextSnippetDataType32>(
    V2ImageTextSnippetDataType32::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType32> {
        val view = V2ImageTextSnippetView(parent.context, interaction = callback)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType32,
        c: DelegatingViewHolder<V2ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        // Every payload that is V2ImageTextSnippetDataType32 is applied in list order, so the last
        // one wins; other payload types are left to the superclass.
        super.rebindView(item, c, payloads)
        for (payload in payloads) {
            if (payload is V2ImageTextSnippetDataType32) {
                (c?.itemView as? V2ImageTextSnippetView)?.setData(payload)
            }
        }
    }

}
