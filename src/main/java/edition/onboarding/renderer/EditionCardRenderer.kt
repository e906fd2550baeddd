/*
 * Binds card display models onto an inflated card layout held by CardViewHolder. The background
 * comes from an optional gradient, or otherwise from a flat colour that falls back to black. The
 * ribbon, image, three text views and action button are then filled from the item, each falling
 * back to fixed defaults where data is absent. Clicks on the button go to a CardClickListener
 * built from the holder and the item.
 */
package edition.onboarding.renderer

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.edition.onboarding.viewholder.CardClickListener
import app.edition.onboarding.viewholder.CardViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGradient
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionCardRenderer(private val interaction: CardViewHolder.CardInteraction) :
    BaseScaleRenderer<EditionCardDisplayModel, CardViewHolder>(
        EditionCardDisplayModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_card_display,
            parent,
            false
        )
        return CardViewHolder(view, interaction)
    }

    override fun bindView(item: EditionCardDisplayModel, holder: CardViewHolder?) {
        super.bindView(item, holder)

        if (holder == null) {
            return
        }

        val bgGradient = item.gradientModel
        // When a gradient model exists but either colour cannot be resolved, no background is set
        // in that branch. The view then keeps whatever background it already had.
        if (bgGradient != null) {
            val orientation = EditionGradient.toDrawableOrientation(bgGradient.orientation)
            val start = getColorFromData(holder.root.context, bgGradient.startColor)
            val end = getColorFromData(holder.root.context, bgGradient.endColor)
            if (start != null && end != null) {
                holder.root.background = GradientDrawable(orientation, intArrayOf(start, end))
            }
        } else {
            holder.root.setBackgroundColor(
                getColorFromData(holder.root.context, item.bgColor) ?:
                ContextCompat.getColor(holder.root.context, R.color.color_black)
            )
        }

        // The ribbon colour falls back to sushi_blue_500 when the ribbon or its colour is absent.
        // The container's visibility is decided separately below.
        holder.ribbonOverlay.setBackgroundColor(
            getColorFromData(holder.root.context, item.ribbonData?.bgColor) ?:
                    ContextCompat.getColor(holder.root.context, R.color.sushi_blue_500)
        )

        holder.ribbonOverlay.setZTextDataDefault(
            ZTextData.create(
                13, item.ribbonData?.titleData
            )
        )

        // Visibility depends only on whether ribbonData exists, not on whether it has a title.
        holder.ribbonContainer.isVisible = item.ribbonData != null

        holder.cardImage.setImageDataDefault(item.imageCard)
        holder.titleView.setZTextDataDefault(
            ZTextData.create(
                13, item.titleData
            )
        )
        // Gravity is always assigned and falls back to START, so a reused view never keeps the
        // alignment from an earlier item.
        holder.titleView.gravity = item.titleData?.alignment?.getGravityFromAlignment() ?: Gravity.START
        // Letter spacing is applied only when the data carries a value; otherwise the view's
        // current spacing stays.
        item.titleData?.letterSpacing?.let { holder.titleView.letterSpacing = it.toFloat() }
        holder.subtitleView.setZTextDataDefault(
            ZTextData.create(
                13, item.subtitleData
            )
        )
        holder.subtitleView.gravity = item.subtitleData?.alignment?.getGravityFromAlignment() ?: Gravity.START
        item.subtitleData?.letterSpacing?.let { holder.subtitleView.letterSpacing = it.toFloat() }
        holder.descriptionView.setZTextDataDefault(
            ZTextData.create(
                13, item.descriptionData
            )
        )
        holder.descriptionView.gravity = item.descriptionData?.alignment?.getGravityFromAlignment() ?: Gravity.START
        holder.actionButton.setDataWithVisibility(item.buttonData)
        // Each bind sets a new listener built from this holder and item, which replaces the one
        // from the previous bind.
        holder.actionButton.setOnClickListener(CardClickListener(holder, item))
    }
}
