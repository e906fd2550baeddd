/*
 * Binds vertical image-and-text cards in a RecyclerView. createViewHolder inflates the card
 * layout, sizes it for the configured items per screen, and wraps it in a VerticalButtonViewHolder
 * that carries the optional button interaction. bindView then copies an
 * EditionImageTextVerticalModel onto that holder's image, title, subtitle, padding, background and
 * footer button.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.overlay.EditionOverlayHelper
import app.edition.snippet.imagetext.VerticalButtonViewHolder
import app.edition.snippet.imagetext.VerticalButtonViewHolder.ButtonInteraction
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextVerticalDelegate(private val itemsPerScreen: Int = 1, private val interaction: ButtonInteraction? = null) :
    BaseScaleRenderer<EditionImageTextVerticalModel, RecyclerView.ViewHolder>(EditionImageTextVerticalModel::class.java) {

    override fun bindView(data: EditionImageTextVerticalModel, c: RecyclerView.ViewHolder?) {
        super.bindView(data, c)
        // The nullable cast lets a null holder through, and the apply block below then does
        // nothing, so a null holder binds nothing.
        val holder = c as VerticalButtonViewHolder?
        holder?.apply {
            // The model is stored on the holder before the views are filled.
            this.data = data
            imageView.setImageDataDefault(data.imageData)
            titleText.setZTextDataDefault(ZTextData.create(13, data.titleData))
            subtitleText.setZTextDataDefault(ZTextData.create(13, data.subTitleData))
            // Both branches set padding explicitly because a recycled holder keeps whatever
            // padding an earlier model left on it. A null shouldShowPadding is treated as no
            // padding.
            if (data.shouldShowPadding == true) {
                val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                itemView.setPadding(padding, padding, padding, padding)
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }

            // If getColorFromData returns null for bgColor, the background falls back to white. A
            // null bgColor clears the background, so a recycled view does not keep an old one.
            data.bgColor?.let {
                setCornerRadiiBackground(itemView, itemView.context.getColorFromData(it)
                        ?: ContextCompat.getColor(itemView.context, R.color.color_white), EditionOverlayHelper.utils.getCornerRadii(data.cornerRadiusModel, cornerRadius))
            } ?: kotlin.run {
                itemView.background = null
            }

            button.updateVisibility(data.footerButton)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.list_item_edition_image_text_vertical, parent, false)
        // The root view's size comes from the per-screen dimension resource combined with
        // itemsPerScreen, which defaults to 1.
        rootView.applyParamsForNumberOfItemsFromResources(R.dimen.edition_items_per_screen_vertical_image_text, itemsPerScreen)
        return VerticalButtonViewHolder(rootView, interaction)
    }

}
