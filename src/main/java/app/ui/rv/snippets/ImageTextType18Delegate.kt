/*
 * Builds holders for ImageTextSnippetDataType18 items. The constructor passes the data class and
 * spanCount to CardWidthRenderer, and createViewHolder makes an ImageTextType18View wired to the
 * listener before wrapping it in a DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippets.imagetext.type18.ImageTextType18Listener
import app.snippets.imagetext.type18.ImageTextType18View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType18Delegate(val interaction: ImageTextType18Listener, spanCount: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType18>(ImageTextSnippetDataType18::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType18> {
        val context = parent.context
        val view = ImageTextType18View(context, interaction = interaction).apply {
            // Runs inside apply, so viewWidth is the new view's own property; the type 18
            // items-per-screen resource and that width go to the helper before the view is
            // wrapped.
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_18, viewWidth)
        }
        return DelegatingViewHolder<ImageTextSnippetDataType18>(view)
    }
}
