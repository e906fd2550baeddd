/*
 * Creates view holders for v2 type-16 image-text snippet data, each an ImageTextType16View sized
 * by the v2 type-16 items-per-screen dimension and viewWidth. Binding is inherited from
 * CardWidthRenderer unchanged.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import app.ui.snippet.imagetext.type16.ImageTextType16View

class ImageTextV2Type16Adapter(
    private val interaction: ImageTextType16View.Type16TapListener? = null,
    viewWidth: Int = 1) : CardWidthRenderer<ZV2ImageTextSnippetDataType16>(
    ZV2ImageTextSnippetDataType16::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType16> {
        val view = ImageTextType16View(parent.context, interaction = interaction)
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_v2_type_16, viewWidth)
        return DelegatingViewHolder(view)
    }

}
