/*
 * Creates and binds V2ImageTextSnippetType2View cards for V2ImageTextSnippetDataType2 items.
 * createViewHolder sizes each card with the type-2 items-per-screen dimension and viewWidth.
 * bindView writes an image dimension onto the item's image data before the base binding runs.
 * rebindView handles partial updates: for each HasRightToggleButton payload it swaps the bookmark
 * icon on the rightAction button, without a full bind.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.v2type2.V2ImageTextSnippetType2Listener
import app.imagetext.v2type2.V2ImageTextSnippetType2View
import app.rescard.data.HasRightToggleButton
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getImageDimension

class V2ImageTextType2Delegate(
    private val interaction: V2ImageTextSnippetType2Listener,
    viewWidth: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType2>(V2ImageTextSnippetDataType2::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType2> {
        val v2ImageTextSnippetType2 = V2ImageTextSnippetType2View(parent.context, interaction = interaction)
        v2ImageTextSnippetType2.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_v2_type_2, viewWidth)
        return DelegatingViewHolder<V2ImageTextSnippetDataType2>(v2ImageTextSnippetType2)
    }

    override fun bindView(item: V2ImageTextSnippetDataType2, holder: DelegatingViewHolder<V2ImageTextSnippetDataType2>?) {
        // This must run before super.bindView so the base binding sees the dimension.
        // getImageDimension gets viewWidth, the same items-per-screen dimension used for sizing,
        // and 1.5f. With a null holder or context the field is set to null, and with null
        // imageData nothing is set.
        item.imageData?.imageDimensionInterface =
            holder?.itemView?.context?.getImageDimension(
                viewWidth,
                R.dimen.items_per_screen_image_text_v2_type_2,
                1.5f
            )
        super.bindView(item, holder)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType2,
        holder: DelegatingViewHolder<V2ImageTextSnippetDataType2>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first; the payload handling below only adjusts the toggle icon
        // afterwards.
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is HasRightToggleButton -> {
                    // return@forEach skips only this payload when the item view is not a
                    // V2ImageTextSnippetType2View; later payloads are still handled.
                    val view = holder?.itemView as? V2ImageTextSnippetType2View ?: return@forEach
                    // A missing toggle counts as unselected with an empty type, so the bookmark
                    // check below leaves the button unchanged.
                    val isSelected = payload.rightToggleButton?.isSelected ?: false
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    val button: ZButton? = view.findViewById(R.id.rightAction)
                    // Only the bookmark toggle swaps its icon with the selection state
                    if (button != null && toggleType == "bookmark") {
                        if (isSelected) {
                            // The filled bookmark glyph is set when selected and the outlined one
                            // otherwise. The icon is applied through prefixIcon.
                            button.prefixIcon(button.context.getString(R.string.icon_font_bookmark_fill))
                        } else {
                            button.prefixIcon(button.context.getString(R.string.icon_font_bookmark_line))
                        }
                    }
                }
            }
        }
    }
}
