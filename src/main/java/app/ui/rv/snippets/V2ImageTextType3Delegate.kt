/*
 * Creates and rebinds ImageTextV2Type3View cards for V2ImageTextSnippetDataType3 items.
 * createViewHolder sizes each card with the type-3 items-per-screen dimension and viewWidth. Full
 * binds go straight to the base renderer. rebindView handles HasRightToggleButton payloads by
 * switching the rightAction button between the filled and outlined bookmark glyphs.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rescard.data.HasRightToggleButton
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import ui.snippet.imagetext.ImageTextSnippetInteraction
import ui.snippet.imagetext.ImageTextV2Type3View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class V2ImageTextType3Delegate(
    private val interaction: ImageTextSnippetInteraction,
    viewWidth: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType3>(V2ImageTextSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType3> {
        val view = ImageTextV2Type3View(parent.context, interaction = interaction)
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_v2_type_3, viewWidth)
        return DelegatingViewHolder<V2ImageTextSnippetDataType3>(view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType3,
        holder: DelegatingViewHolder<V2ImageTextSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first; the toggle handling below only patches the button icon.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is HasRightToggleButton -> {
                    // A holder whose view is not an ImageTextV2Type3View skips just this payload,
                    // via return@forEach.
                    val view = holder?.itemView as? ImageTextV2Type3View ?: return@forEach
                    // Without a toggle, the state is read as unselected with an empty type, which
                    // fails the bookmark check and leaves the button alone.
                    val isSelected = payload.rightToggleButton?.isSelected ?: false
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    val button: ZButton? = view.findViewById(R.id.rightAction)
                    // Only the bookmark toggle swaps its icon with the selection state
                    if (button != null && toggleType == "bookmark") {
                        if (isSelected) {
                            // This view sets the glyph with setIconFont, passing the button
                            // itself, rather than prefixIcon as the type 2 delegate does.
                            button.setIconFont(button, button.context.getString(R.string.icon_font_bookmark_fill))
                        } else {
                            button.setIconFont(button, button.context.getString(R.string.icon_font_bookmark_line))
                        }
                    }
                }
            }
        }
    }
}
