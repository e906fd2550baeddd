/*
 * Renders V2ImageTextSnippetDataType1 cards at card width, sized by a resource giving the number
 * of items per screen. On a full bind it first gives the item's image data a dimension computed
 * from viewWidth with a 1.5 aspect ratio, then lets the base renderer bind. On a partial rebind
 * with payloads it updates only the bookmark toggle. Any payload that is a HasRightToggleButton
 * switches the rightAction button's icon between filled and outline, according to whether the
 * toggle is selected.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.v2type1.ImageTextV2ClickListener
import app.imagetext.v2type1.V2ImageTextSnippetType1View
import app.rescard.data.HasRightToggleButton
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getImageDimension

class V2ImageTextType1Renderer(
    private val interaction: ImageTextV2ClickListener,
    viewType: Int = 1
) :
    CardWidthRenderer<V2ImageTextSnippetDataType1>(
        V2ImageTextSnippetDataType1::class.java, viewType
    ) {

    override fun bindView(dataType: V2ImageTextSnippetDataType1, holder: DelegatingViewHolder<
        V2ImageTextSnippetDataType1>
        ?) {
        // The dimension is set before super.bindView, so it is already in place when the base bind
        // runs. If the holder or its context is null, the property is set to null.
        dataType.imageData?.apply {
            imageDimensionInterface = (
                holder?.itemView?.context?.let {
                    it.getImageDimension(
                        widthUnit = viewWidth,
                        resIdForScreenWidthSize = R.dimen.items_per_screen_image_text_v2_type_1,
                        aspectRatio = 1.5f
                    )
                }
            )
        }

        super.bindView(dataType, holder)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType1> {
        val view = V2ImageTextSnippetType1View(context = parent.context, interactions = interaction)

        view.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_v2_type_1,
            viewWidth
        )

        return DelegatingViewHolder<V2ImageTextSnippetDataType1>(view)
    }

    override fun rebindView(
        dataType: V2ImageTextSnippetDataType1,
        holder: DelegatingViewHolder<
            V2ImageTextSnippetDataType1
            >
        ?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first. Payloads are then checked in order, and payloads of other
        // types are ignored here.
        super.rebindView(dataType, holder, payloads)
        payloads.forEach {
            if (it is HasRightToggleButton) {
                val imageTextView = holder?.itemView as? V2ImageTextSnippetType1View
                imageTextView?.let { view ->
                    when ((it.rightToggleButton?.isSelected) ?: false) {
                        true -> it.rightToggleButton?.also {
                            // Only the "bookmark" toggle type is handled; any other type leaves
                            // the button as it was.
                            when (it.toggleType) {
                                "bookmark" ->
                                    view.findViewById<ZButton>(R.id.rightAction)?.let { button ->
                                        button.setIconFont(button,
                                            button.context.getString(R.string.icon_font_bookmark_fill)
                                        )
                                    }
                            }
                        }
                        false -> it.rightToggleButton?.also {
                            when (it.toggleType) {
                                "bookmark" ->
                                    view.findViewById<ZButton>(R.id.rightAction)?.let { button ->
                                        button.setIconFont(button,
                                            button.context.getString(R.string.icon_font_bookmark_line)
                                        )
                                    }
                            }
                        }
                    }

                    Unit
                }
            }
        }
    }
}
