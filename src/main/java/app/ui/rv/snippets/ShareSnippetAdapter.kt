/*
 * Creates view holders for type-1 share snippet data, each a ShareSnippetView given the optional
 * interaction. No viewWidth is passed to CardWidthRenderer and no items-per-screen sizing is
 * applied, unlike the image-text adapters.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.snippet.share.ShareSnippetView
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

class ShareSnippetAdapter(private val interaction: ShareSnippetView.Interaction? = null) :
    CardWidthRenderer<ZShareSnippetDataType1>(ZShareSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZShareSnippetDataType1> {
        val view = ShareSnippetView(parent.context, interaction = interaction)
        return DelegatingViewHolder<ZShareSnippetDataType1>(view)
    }
}
