/*
 * Builds row holders for SnippetLinkableTextWithImageData items. Each new holder gets its own
 * LinkableTextWithImageView, and every view shares the delegate's single interaction, so link taps
 * from all rows reach the same handler.
 */
package app.snippets.linkabletextwithimage

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage.SnippetLinkableTextWithImageData

class LinkableTextDelegate(private val interaction : LinkableTextInteraction) :
    CardWidthRenderer<SnippetLinkableTextWithImageData>(SnippetLinkableTextWithImageData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SnippetLinkableTextWithImageData> {
        val resInfo = LinkableTextWithImageView(parent.context, interaction = interaction)
        // The same view is passed as the holder's item view and as the receiver of bound data.
        return DelegatingViewHolder(resInfo, resInfo)
    }


}
