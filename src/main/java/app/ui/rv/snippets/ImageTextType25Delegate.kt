/*
 * Creates ImageTextType25View rows for ImageTextSnippetDataType25 items, passing each view the
 * click listener. Row width is set from a dimension resource together with the base renderer's
 * viewWidth, which takes the constructor's viewWidth (default 1).
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import imagetext.type25.ImageTextType25View
import imagetext.type25.ImageTextType25View.ImageTextType25ClickListener

class ImageTextType25Delegate(
    private val interaction: ImageTextType25ClickListener,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType25>(ImageTextSnippetDataType25::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType25> {
        ImageTextType25View(parent.context, interaction = interaction).apply {
            // The width comes from the items_per_screen_image_text_type_25 dimension and
            // viewWidth, so a different viewWidth changes how wide each row is.
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_25, viewWidth)
            return DelegatingViewHolder(this, this)
        }
    }
}
