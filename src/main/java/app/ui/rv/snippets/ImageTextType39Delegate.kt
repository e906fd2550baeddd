/*
 * Creates ImageTextSnippetType39View holders for ImageTextSnippetDataType39. The renderer's
 * viewWidth goes to the view's constructor and also to applyParamsForNumberOfItemsFromResources
 * with the type-39 items-per-screen dimension. getClickView names the view with id
 * rootContainerView, and bindView only defers to the base class.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippets.imagetext.type39.ImageTextSnippetType39View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType39Delegate(
    val interaction: ImageTextSnippetType39View.Type39Interaction,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType39>(
    ImageTextSnippetDataType39::class.java,
    viewType
) {
    override fun bindView(
        item: ImageTextSnippetDataType39,
        holder: DelegatingViewHolder<ImageTextSnippetDataType39>?
    ) {
        super.bindView(item, holder)
    }

    override fun getClickView(view: View): View? {
        return view?.findViewById(R.id.rootContainerView)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType39> {
        val snippet = ImageTextSnippetType39View(ctx = parent.context, interaction = interaction,
            viewWidth = viewWidth)
        // The cards-per-screen count comes from a dimension resource, so it can differ by device
        // configuration.
        snippet.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_39, viewWidth)
        return snippet.run { DelegatingViewHolder(snippet, snippet) }
    }
}
