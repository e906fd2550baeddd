package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type4.ImageTextType4Listener
import app.snippet.imagetext.type4.ImageTextType4View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

/**
 * Renders ImageTextSnippetDataType4 items; spanCount defaults to 1 and is handed straight to
 * CardWidthRenderer.
 */
class ImageTextType4Delegate(val interaction: ImageTextType4Listener, spanCount: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType4> {
        val context = parent.context
        val view = ImageTextType4View(context, interaction = interaction).apply {
            // Card width comes from the items_per_screen_image_text_type_4 dimen, so changing how
            // many cards fit a screen is a resource edit.
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_4, viewWidth)
        }
        return DelegatingViewHolder<ImageTextSnippetDataType4>(view)
    }
}
