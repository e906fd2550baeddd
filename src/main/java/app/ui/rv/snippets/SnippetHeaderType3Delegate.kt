/*
 * Creates the RecyclerView view holder for SnippetHeaderType3 items. It wraps a bare
 * SnippetHeaderType3View in a DelegatingViewHolder, with no interaction and no layout params set
 * here. viewWidth only goes to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.header.SnippetHeaderType3View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3

class SnippetHeaderType3Delegate(
    viewWidth : Int = 1
) : CardWidthRenderer<SnippetHeaderType3>(SnippetHeaderType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SnippetHeaderType3> =
        SnippetHeaderType3View(parent.context).let { DelegatingViewHolder<SnippetHeaderType3>(it) }
}
