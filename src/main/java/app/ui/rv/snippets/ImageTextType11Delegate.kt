/*
 * Builds ImageTextSnippetType11View holders for ImageTextSnippetDataType11 items. Each view is
 * created with the interaction and sized by applyParamsForNumberOfItemsFromResources from an
 * items-per-screen dimension and the renderer's viewWidth. It is then given a
 * RoundedOutlineProvider and passed as both arguments of DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import app.snippets.imagetext.type11.ImageTextSnippetType11View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType11Delegate(
    private val interaction: ImageTextSnippetType11Interaction,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType11>(
    ImageTextSnippetDataType11::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType11> {
        val snippet = ImageTextSnippetType11View(parent.context, interaction = interaction)
        // Sizing happens only here at creation and is not repeated when a holder is rebound to new
        // data.
        snippet.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_11, viewWidth
        )
        // The platform uses the view's outline for its shadow, and also for clipping when
        // clipToOutline is on.
        snippet.outlineProvider = RoundedOutlineProvider()
        return snippet.run { DelegatingViewHolder(snippet, snippet) }
    }
}
