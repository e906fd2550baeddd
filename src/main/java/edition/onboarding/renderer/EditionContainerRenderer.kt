/*
 * Binds a container model whose items appear in a nested list inside CashbackListViewHolder, which
 * is built with the given renderer list. Each bind replaces the root background with a new
 * gradient drawable whose colours default to white. Its corner radii come from
 * EditionOverlayHelper, using the model's corner data and the holder's spacing. The nested
 * RecyclerView gets a background with the same radii, and mapped items are then inserted into its
 * adapter.
 */
package edition.onboarding.renderer

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.onboarding.OnboardingSectionMapper
import app.edition.onboarding.viewholder.CashbackListViewHolder
import app.edition.overlay.EditionOverlayHelper
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGradient
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionContainerRenderer(
    private val rendererList: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseScaleRenderer<EditionContainerModel, CashbackListViewHolder>(EditionContainerModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): CashbackListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_container,
            parent,
            false
        )
        // The cast turns the contravariant in-projected list into the exact list type the holder
        // constructor takes.
        return CashbackListViewHolder(view, rendererList as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
    }

    override fun bindView(item: EditionContainerModel, holder: CashbackListViewHolder?) {
        super.bindView(item, holder)

        if (holder == null) {
            return
        }

        // A missing gradient still produces a drawable, white to white, because both colours fall
        // back to color_white. Its orientation is whatever toDrawableOrientation returns for a
        // null value.
        holder.root.background = GradientDrawable(
                EditionGradient.toDrawableOrientation(item.backgroundGradient?.orientation),
                intArrayOf(
                    getColorFromData(holder.root.context, item.backgroundGradient?.startColor)
                        ?: ContextCompat.getColor(holder.root.context, R.color.color_white),
                    getColorFromData(holder.root.context, item.backgroundGradient?.endColor)
                        ?: ContextCompat.getColor(holder.root.context, R.color.color_white)
                )
            ).apply {
                cornerRadii = EditionOverlayHelper.getCornerRadii(item.cornerModel, holder.spacing)
                // With a stroke colour, a dpi_1 stroke is drawn, and it is transparent if the
                // colour cannot be resolved. Because setStroke returns Unit, the run branch
                // executes only when strokeColor is null, and it then zeroes the root padding.
                item.strokeColor?.let {
                    setStroke(
                        holder.root.context.resources.getDimensionPixelSize(R.dimen.dpi_1),
                        getColorFromData(holder.root.context, it)
                            ?: ContextCompat.getColor(holder.root.context, R.color.color_transparent)
                    )
                } ?: run {
                    holder.root.setPadding(0, 0, 0, 0)
                }
            }

        // The nested list gets its own drawable with the same corner radii and no colour set.
        holder.recyclerView.background = GradientDrawable().apply {
            cornerRadii = EditionOverlayHelper.getCornerRadii(item.cornerModel, holder.spacing)
        }

        // Mapped items are added through insertItems. When items is null, the adapter is not
        // touched.
        item.items?.let {
            holder.adapter.insertItems(
                OnboardingSectionMapper.toSnippetList(it) as List<UniversalRvData>
            )
        }
    }
}
