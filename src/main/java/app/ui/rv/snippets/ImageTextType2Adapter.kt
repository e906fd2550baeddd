/*
 * Supplies recycler view holders for type-2 image-text snippet data, each a new
 * ImageTextSnippetType2View that reports to the shared interaction. Binding is left to the parent
 * CardWidthRenderer, which receives the data class and viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction
import ui.snippets.imagetext.type2.ImageTextSnippetType2View

class ImageTextType2Adapter(
    private val interaction: ImageTextType2Interaction,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType2>(
    ImageTextSnippetDataType2::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType2> {
        val view = ImageTextSnippetType2View(parent.context, interaction = interaction)
        // Width follows the type-2 items-per-screen dimension together with viewWidth, which
        // defaults to 1 when the caller passes none.
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_2, viewWidth)
        return DelegatingViewHolder<ImageTextSnippetDataType2>(view)
    }

}
