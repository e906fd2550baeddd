/*
 * Sizes and binds ImageTextSnippetDataType1 cards. createViewHolder builds the view with the
 * listener and an items-per-screen call, then returns a DataViewHolder that holds the view twice.
 * bindView recomputes width and height from the screen width on every bind, stores that size on
 * the item's image data and writes it to the holder's layout params, and only then calls
 * super.bindView.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.b.a.a.a.c.imagetext.type1.ImageTextType1Snippet as ImageTextType1View
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction as ImageTextType1Listener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SimpleImageDimension
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth

class ImageTextType1Delegate(val interaction: ImageTextType1Listener, spanCount: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType1>(ImageTextSnippetDataType1::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType1> {
        val context = parent.context
        val view = ImageTextType1View(context, interaction = interaction).apply {
            applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_1, viewWidth)
        }
        return DataViewHolder(view, view)
    }

    override fun bindView(item: ImageTextSnippetDataType1, holder: DelegatingViewHolder<ImageTextSnippetDataType1>?) {
        // Grid layouts size the card from the section count, others from the items-per-screen resource
        if (item.spanLayoutConfig != null && item.spanLayoutConfig?.layoutType == "grid") {
            // The section count is tried first, then the items-per-screen resource truncated to an
            // Int, then 1.
            val spanCount = item.spanLayoutConfig?.layoutSectionCount
                ?: holder?.itemView?.context?.getFloatFromResource(R.dimen.items_per_screen_image_text_type_1)?.toInt()
                ?: 1
            val spacing = holder?.itemView?.context?.getPixelOffset(R.dimen.sushi_spacing_page_side) ?: 0
            // Integer math leaves spanCount + 1 gaps: a screen 1080 wide with spacing 16 and
            // spanCount 2 gives (1080 - 48) / 2 = 516.
            val itemW = (holder!!.itemView.context.getScreenWidth() - (spanCount + 1) * spacing) / spanCount
            // Height keeps the image's aspect ratio and falls back to a square at ratio 1: width
            // 516 at ratio 1.5 gives 344.
            val itemH = (itemW / (item.imageData?.aspectRatio ?: 1.0f)).toInt()
            item.imageData?.imageDimensionInterface = SimpleImageDimension(itemW, itemH)
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout.
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                height = itemH
                width = itemW
            }
            super.bindView(item, holder)
            return
        }
        val itemsPerScreen = holder?.itemView?.context?.getFloatFromResource(R.dimen.items_per_screen_image_text_type_1)
        val sidePadding = holder?.itemView?.context?.getPixelOffset(R.dimen.sushi_spacing_page_side) ?: 0
        // One padding is subtracted per whole item, but the division uses the float count: 1080
        // wide, 2.5 items and padding 16 give (1080 - 32) / 2.5 = 419.
        val itemW = ((holder!!.itemView.context.getScreenWidth() - (itemsPerScreen ?: 1f).toInt() * sidePadding) / (itemsPerScreen ?: 1f)).toInt()
        val itemH = (itemW / (item.imageData?.aspectRatio ?: 1.0f)).toInt()
        item.imageData?.imageDimensionInterface = SimpleImageDimension(itemW, itemH)
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = itemH
            width = itemW
        }
        super.bindView(item, holder)
    }
}
