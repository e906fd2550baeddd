/*
 * Renders V2ImageTextSnippetType26Data as a card with a tag, title, subtitle and image.
 * createViewHolder inflates the snippet layout through DataBindingUtil and wraps the binding in a
 * RootBindingViewHolder. bindView runs the base bind and then writes each field through that
 * binding. The tag gets an oval background coloured from its colour data, with sushi_black as the
 * fallback.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.RootBindingViewHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.binding3.ItemBinding
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency
import com.zomato.ui.lib.utils.setImageDataWithGlide
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.utils.ResourceHelper
import com.application.zomato.R

class V2ImageTextRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(V2ImageTextSnippetType26Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_v2_image_text_snippet_type_26,
            parent,
            false
        )
        return RootBindingViewHolder(binding)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val collectionInitData = item as V2ImageTextSnippetType26Data
        val holder = viewHolder as RootBindingViewHolder?
        super.bindView(item, holder)
        // A null holder skips all binding below.
        holder?.let { it ->
            it.binding.apply {
                // The tag is built from topLeftTag with text type 36, the same value used for the
                // title below.
                tagView.setZTagData(
                    ZTagData.fromTagData(collectionInitData.topLeftTag, textType = 36)
                )
                // bgColor may be null, and in that case the sushi_black fallback below is used.
                val bgColor = getColorFromDataWithTransparency(
                    it.itemView.context,
                    collectionInitData.topLeftTag?.tagColorData
                )
                tagView.setOvalBackgroundWithStroke(
                    bgColor ?: ContextCompat.getColor(it.itemView.context, R.color.sushi_black),
                    null,
                    0
                )
                // same padding on all four sides
                val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                tagView.setPadding(padding, padding, padding, padding)
                titleText.setZTextDataDefault(
                    ZTextData.create(
                        36,
                        collectionInitData.title
                    )
                )
                // The subtitle uses a smaller text type value than the title, 12 against 36.
                subtitleText.setZTextDataDefault(
                    ZTextData.create(
                        12,
                        collectionInitData.subtitle
                    )
                )
                imageView.setImageDataWithGlide(collectionInitData.image)
            }
        }
    }
}
