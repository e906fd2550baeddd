/*
 * Supplies holders for ZTabularSnippetType1Data items by wrapping a TabularSnippetType1 view
 * created from the parent's context. It takes no listener and passes only the data class to the
 * base renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data

class TabularSnippetAdapter : CardWidthRenderer<ZTabularSnippetType1Data>(ZTabularSnippetType1Data::class.java){
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTabularSnippetType1Data> {
        return DelegatingViewHolder(TabularSnippetType1(parent.context))
    }
}
