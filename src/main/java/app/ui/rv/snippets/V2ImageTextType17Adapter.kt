/*
 * Creates and rebinds holders for v2 type-17 image-text snippet data. createViewHolder builds a
 * V2ImageTextType17View with the optional click listener and no sizing step. rebindView runs the
 * parent's rebinding first, then passes each V2ImageTextSnippetDataType17 payload to the view's
 * setData.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.imagetext.v2type17.V2ImageTextType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

    class V2ImageTextType17Adapter(
        private val interaction: V2ImageTextType17View.V2ItemClickListener? = null,
        viewWidth: Int = 1) : CardWidthRenderer<V2ImageTextSnippetDataType17>(
        V2ImageTextSnippetDataType17::class.java,
        viewWidth
    ) {

        override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType17> {
            val view = V2ImageTextType17View(parent.context,
                listener = interaction)

            return DelegatingViewHolder<V2ImageTextSnippetDataType17>(view)
        }

        override fun rebindView(
            item: V2ImageTextSnippetDataType17,
            holder: DelegatingViewHolder<V2ImageTextSnippetDataType17>?,
            payloads: MutableList<Any>
        ) {
            super.rebindView(item, holder, payloads)
            for (payload in payloads) {
                if (payload is V2ImageTextSnippetDataType17) {
                    // A holder that is null or holds another view type skips only this payload, so
                    // the loop still reaches the rest.
                    val view = holder?.itemView as? V2ImageTextType17View ?: continue
                    view.setData(payload)
                }
            }
        }
    }
