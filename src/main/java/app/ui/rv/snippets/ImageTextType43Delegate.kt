/*
 * Creates ImageTextType43Snippet views for ImageTextSnippetDataType43 items and wraps each in a
 * DelegatingViewHolder. Every snippet gets the same interaction and optional text alignment, and
 * its sizing comes from a dimen resource plus the viewWidth forwarded to the base renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import ui.imagetext.type43.ImageTextType43Snippet
import ui.imagetext.type43.Type43Interaction

class ImageTextType43Delegate(
    val interaction: Type43Interaction,
    viewWidth: Int = 1,
    val alignment: TextData.ALIGNMENT? = null

) : CardWidthRenderer<ImageTextSnippetDataType43>(
    clazz = ImageTextSnippetDataType43::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType43> {
        val view = ImageTextType43Snippet(parent.context, interaction = interaction, alignment = alignment)
        // The sizing helper reads items_per_screen_image_text_type_43 and combines it with
        // viewWidth.
        view.apply { applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_43,
            viewWidth
        ) }
        return DelegatingViewHolder<ImageTextSnippetDataType43>(view)
    }
}
