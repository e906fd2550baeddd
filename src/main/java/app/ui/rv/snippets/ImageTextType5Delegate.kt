/*
 * Builds and partly rebinds ImageTextSnippetDataType5 cards. createViewHolder makes the view with
 * the listener, applies the type 5 items-per-screen resource with the view's viewWidth, and
 * returns a DataViewHolder that holds the view twice. rebindView lets the base class handle the
 * payloads first and then updates selection in place.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction as ImageTextImageTextType5Interaction
import ui.snippets.imagetext.type5.ImageTextSnippetType5View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType5Delegate(val interaction: ImageTextImageTextType5Interaction, spanCount: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType5> {
        val context = parent.context
        val view = ImageTextSnippetType5View(context, interaction = interaction).apply {
            applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_type_5,
                viewWidth
            )
        }
        return DataViewHolder(view, view)
    }
    override fun rebindView(
        item: ImageTextSnippetDataType5,
        holder: DelegatingViewHolder<ImageTextSnippetDataType5>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // When itemView is some other view, the cast yields null and only the base rebind runs.
        val view = holder?.itemView as? ImageTextSnippetType5View
        if (view != null) {
            for (p in payloads) {
                // Only payloads that are ImageTextSnippetDataType5 reach setSelectionIfCheckable,
                // in list order; other payload types are ignored here.
                when (p) {
                    is ImageTextSnippetDataType5 -> view.setSelectionIfCheckable(p)
                }
            }
        }
    }
}
