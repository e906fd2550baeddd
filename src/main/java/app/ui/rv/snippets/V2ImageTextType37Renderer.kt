/*
 * Builds card-width rows for V2ImageTextSnippetDataType37 items. Each row is a
 * V2ImageTextSnippetType37View with an optional interaction, sized from the per-screen item count
 * resource and viewWidth; binding is inherited from CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import app.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

/**
 * When no interaction is given, views are built with null. viewType defaults to 1 and is passed to
 * CardWidthRenderer along with the data class.
 */
class V2ImageTextType37Renderer(
    private val interaction: V2ImageTextSnippetType37Interaction? = null,
    viewType: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType37>(
    V2ImageTextSnippetDataType37::class.java, viewType
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType37> {
        val view =
            V2ImageTextSnippetType37View(context = parent.context, interaction = interaction)
        view.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_v2_type_37,
            viewWidth
        )
        return DelegatingViewHolder<V2ImageTextSnippetDataType37>(view)
    }
}
