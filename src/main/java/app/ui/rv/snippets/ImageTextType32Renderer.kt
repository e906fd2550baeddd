/*
 * Builds card-width rows for ImageTextSnippetDataType32 items. Each row is an ImageTextType32View
 * wired to an optional interaction and sized from a resource giving the number of items per
 * screen; binding is inherited from CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import app.ui.kit.core.snippets.views.imagetext.type32.ImageTextSnippetType32Interaction as ImageTextType32Interaction
import app.ui.kit.core.snippets.views.imagetext.type32.ImageTextSnippetType32View as ImageTextType32View

/**
 * When no interaction is given, views are built with null. viewType defaults to 1 and is passed to
 * the base renderer.
 */
class ImageTextType32Renderer(
    private val interaction: ImageTextType32Interaction? = null,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType32>(ImageTextSnippetDataType32::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType32> {
        val view = ImageTextType32View(context = parent.context, interaction = interaction)

        // Sizing happens once per view at creation, from the dimension resource and the base
        // class's viewWidth.
        view.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_32,
            viewWidth
        )

        return DelegatingViewHolder<ImageTextSnippetDataType32>(view)
    }
}
