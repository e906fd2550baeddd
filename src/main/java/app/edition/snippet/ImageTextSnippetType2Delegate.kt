/*
 * Renders EditionImageTextSnippetType2Data in a ZEditionImageTextSnippetType2 view wrapped by a
 * DelegatingViewHolder, and passes itemsPerScreen on to CardWidthRenderer. bindView runs the base
 * binding first and then hands the data to the view's setData.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.edition.misc.viewholders.ZEditionImageTextSnippetType2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ImageTextSnippetType2Delegate(itemsPerScreen: Int = 1) : CardWidthRenderer<EditionImageTextSnippetType2Data>(
    EditionImageTextSnippetType2Data::class.java, itemsPerScreen) {

    override fun bindView(data: EditionImageTextSnippetType2Data, holder: DelegatingViewHolder<EditionImageTextSnippetType2Data>?) {
        val snippetData = data
        val delegateViewHolder = holder

        super.bindView(snippetData, delegateViewHolder)

        // The cast holds because createViewHolder uses this view as the holder's delegate; a
        // holder with any other delegate type would throw ClassCastException.
        delegateViewHolder?.let {
            (it.delegate as ZEditionImageTextSnippetType2).setData(snippetData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextSnippetType2Data> {
        return ZEditionImageTextSnippetType2(context = parent.context)
            .let { DelegatingViewHolder(it, it) }
    }
}
