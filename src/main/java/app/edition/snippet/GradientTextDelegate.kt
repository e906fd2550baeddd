/*
 * Binds EditionGradientTextModel rows into GradientTitleViewHolders. bindView first runs the base
 * binding, then replaces the row background with a two-colour GradientDrawable rounded from the
 * model's corner data. It then fills the title and subtitle views, each with gravity taken from
 * its own alignment.
 */
package app.edition.snippet

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.overlay.EditionOverlayHelper
import app.edition.snippet.imagetext.GradientTitleViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGradient
import com.zomato.library.edition.misc.models.EditionGradientTextModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class GradientTextDelegate : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionGradientTextModel::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as EditionGradientTextModel
        val mHolder = holder as GradientTitleViewHolder?

        super.bindView(data, mHolder)

        // The base binding above runs even for a null holder; only the gradient and text steps are
        // skipped.
        mHolder ?: return

        // A null gradientModel passes null orientation to toDrawableOrientation.
        val orientation =
            EditionGradient.toDrawableOrientation(data.gradientModel?.orientation)
        // Each end colour falls back to white on its own when it can't be resolved. With only
        // startColor set, the gradient runs from that colour to white, and with no gradient model
        // at all the background is plain white.
        val colors = intArrayOf(
            getColorFromData(mHolder.itemView.context, data.gradientModel?.startColor)
                ?: ContextCompat.getColor(mHolder.itemView.context, R.color.color_white),
            getColorFromData(mHolder.itemView.context, data.gradientModel?.endColor)
                ?: ContextCompat.getColor(mHolder.itemView.context, R.color.color_white)
        )
        // A new drawable is built on every bind, so a recycled holder never keeps the previous
        // item's colours or corners.
        mHolder.itemView.background = GradientDrawable(orientation, colors).apply {
            // Corner radii come from the model's corner data, with the holder's cornerRadius
            // passed as the second input.
            cornerRadii = EditionOverlayHelper.utils.getCornerRadii(data.cornerRadiusModel, mHolder.cornerRadius)
        }

        // Title and subtitle are both built with the same first argument, 13, and a missing
        // alignment gives Gravity.START.
        mHolder.titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
        mHolder.titleView.gravity =
            data.titleData?.alignment?.run { getGravityFromAlignment(this) }
                ?: Gravity.START
        mHolder.subtitleView.setZTextDataDefault(ZTextData.create(13, data.subtitleData))
        mHolder.subtitleView.gravity =
            data.subtitleData?.alignment?.run { getGravityFromAlignment(this) }
                ?: Gravity.START
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GradientTitleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_edition_gradient_text, parent, false)
        )
}
