/*
 * Supplies view holders for ImageTextSnippetDataType35 items. Each holder wraps a Type35View built
 * with the optional click listener. The view is sized by passing the type 35 items-per-screen
 * dimension and the renderer's viewWidth to applyParamsForNumberOfItemsFromResources. Binding is
 * left to the base renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.imagetext.type35.Type35ClickListener
import app.snippet.imagetext.type35.Type35View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType35Adapter(
    private val interaction: Type35ClickListener? = null,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType35>(
    ImageTextSnippetDataType35::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType35> {
        val view = Type35View(parent.context, interaction = interaction)
        // Sizing happens once, when the holder is created, so recycled holders keep these
        // parameters.
        view.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_35,
            viewWidth
        )
        return DelegatingViewHolder<ImageTextSnippetDataType35>(view)
    }
}
