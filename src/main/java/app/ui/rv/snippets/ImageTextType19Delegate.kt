package app.ui.rv.snippets

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippets.imagetext.type19.ImageTextType19View
import app.ui.snippet.listener.ActionHandler
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19

/**
 * Renders ImageTextSnippetDataType19 items; spanCount is handed to CardWidthRenderer as the
 * number of cards a rail's width is shared by.
 */
class ImageTextType19Delegate(val interaction: ActionHandler?, spanCount: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType19>(ImageTextSnippetDataType19::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType19> {
        val view = ImageTextType19View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(view)
    }
}
