/*
 * Renders ImageTextSnippetDataType10 items as ZImageTextSnippetType10 views. createViewHolder
 * sizes each new view by passing the type 10 items-per-screen dimension and the renderer's
 * viewWidth to applyParamsForNumberOfItemsFromResources, and attaches the click listener once per
 * holder. rebindView runs the base rebind and then, for each HasRightToggleButton payload, updates
 * only the bookmark icon.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rescard.data.HasRightToggleButton
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.callbacks.RestaurantClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType10Adapter(
    private val interaction: RestaurantClickListener?,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType10> {
        return ZImageTextSnippetType10(parent.context)
            .apply {
                applyParamsForNumberOfItemsFromResources(
                    R.dimen.items_per_screen_image_text_type_10,
                    viewWidth
                )
                this.setInteraction(interaction)
            }
            .let { DelegatingViewHolder<ImageTextSnippetDataType10>(it) }
    }

    override fun rebindView(
        data: ImageTextSnippetDataType10,
        c: DelegatingViewHolder<ImageTextSnippetDataType10>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, so the payload-specific icon update below is applied on top
        // of it.
        super.rebindView(data, c, payloads)
        // Payloads of other types are ignored here. When several toggle payloads arrive they are
        // applied in order, so the last one decides the icon.
        payloads.forEach { payload ->
            if (payload is HasRightToggleButton) {
                (c?.itemView as? ZImageTextSnippetType10)?.apply {
                    // A missing toggle button or a null selection leaves the icon unhighlighted.
                    // For example, a payload with isSelected = true highlights it.
                    val shouldHighlight = payload.rightToggleButton?.isSelected ?: false
                    val toggleType =
                        payload.rightToggleButton?.toggleType ?: ""
                    helper.holder.updateBookmarkIcon(shouldHighlight, toggleType)
                }
            }
        }
    }
}
