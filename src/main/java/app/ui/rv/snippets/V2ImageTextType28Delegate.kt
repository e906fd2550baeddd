/*
 * Creates V2ImageTextType28View holders for V2ImageTextSnippetDataType28. The view is built in
 * code with the optional V2ImageTextType28Listener and passed as both arguments of
 * DelegatingViewHolder, and viewType, default 1, goes to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import snippet.imagetext.v2type28.V2ImageTextType28Listener
import snippet.imagetext.v2type28.V2ImageTextType28View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

class V2ImageTextType28Delegate(
    val interaction: V2ImageTextType28Listener? = null,
    viewType: Int = 1,
): CardWidthRenderer<V2ImageTextSnippetDataType28>(
    V2ImageTextSnippetDataType28::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType28> {
        // run makes the new view the receiver, so this refers to it for both holder arguments.
        return V2ImageTextType28View(
            ctx = parent.context,
            interaction = interaction
        ).run { DelegatingViewHolder(this, this) }
    }
}
