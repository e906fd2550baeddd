/*
 * Renders EDVTabData as a tab tile in a list, on top of BaseScaleRenderer. createViewHolder
 * inflates the tab layout and fixes its width so that a resource-given number of columns fits
 * across the screen. bindView then fills the TabItemViewHolder's title, subtitle, icon and
 * background from the item's colors, using resource colors where the item gives none. Clickable
 * items get a ripple background and the others a plain stroked one, both with the same corners,
 * and the selection color view shows only for selected items.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.menu.herorail.TabItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setTextOrHideDefault

class EdvTabDelegate(
    val interaction: TabItemViewHolder.TabItemInteraction? = null,
    val spanCount : Int
) : BaseScaleRenderer<EDVTabData, TabItemViewHolder>(EDVTabData::class.java) {

    /**
     * The base renderer runs first; if the holder is null, nothing else is bound.
     */
    override fun bindView(item: EDVTabData, holder: TabItemViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            titleView.setTextOrHideDefault(item.title)
            // Title and subtitle both take tabDetails.txtColor, with white as the fallback, so the
            // two lines always share one color.
            titleView.setTextColor(
                CommonHelpers.parseColorOr(
                    item.tabDetails?.txtColor,
                    ResourceUtils.getColor(R.color.sushi_white)
                )
            )
            subtitleView.setTextOrHideDefault(item.subtitle)
            subtitleView.setTextColor(
                CommonHelpers.parseColorOr(
                    item.tabDetails?.txtColor,
                    ResourceUtils.getColor(R.color.sushi_white)
                )
            )
            iconView.setTextOrHideDefault(item.icon)
            // The icon sits on an oval filled with iconColor (green as fallback) and outlined in
            // white at stepper_stroke_width.
            ViewUtils.setOvalBackground(
                iconView,
                CommonHelpers.parseColorOr(item.iconColor, ResourceUtils.getColor(R.color.sushi_green_500)),
                0f,
                ResourceUtils.getDimensionPixelOffset(R.dimen.stepper_stroke_width),
                ResourceUtils.getColor(R.color.sushi_white))
            // Without a bgColor the tile blends into the theme's window background.
            val bgColor = CommonHelpers.parseColorOr(item.tabDetails?.bgColor, itemView.context.getWindowBackgroundColor())
            val strokeColor = CommonHelpers.parseColorSafe(item.tabDetails?.borderColor)
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
            // No border is drawn when no border color is given
            val strokeWidth =
                if(strokeColor != 0) ResourceUtils.getDimensionPixelOffset(R.dimen.border_stroke_width) else 0
            val inkColor = ResourceUtils.getColor(R.color.white_feedback_color)
            // The holder's clickable flag mirrors the item, matching the background choice below.
            clickable = item.clickable
            if(item.clickable) {
                // Eight values give an x and y radius for each of the four corners, all equal, so
                // the ripple shape matches the stroked one used for non-clickable tabs.
                val radii = floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
                ViewUtils.setRippleBorderBackgroundWithRadii(backgroundView, bgColor, radii, strokeColor, inkColor, strokeWidth)
            } else {
                setStrokedBackground(backgroundView, bgColor, cornerRadius, strokeColor, strokeWidth)
            }
            colorView.setColor(bgColor)
            // The color view is tinted with the tile's own background color and is hidden unless
            // the item is selected.
            colorView.visibility = if (!item.selected) View.GONE else View.VISIBLE
        }
    }

    override fun createViewHolder(parent: ViewGroup): TabItemViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.edv_tab_item, parent, false)
        // spanCount is passed to getFloatFromResource, so the column count comes from a resource
        // value and may be fractional.
        val columns = root.context.getFloatFromResource(spanCount)
        val spacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)

        // Gaps are counted as the whole number of columns plus one; for example, a 1080 px screen,
        // 2.5 columns and 16 px spacing give (1080 - 3 * 16) / 2.5 = 412.8, truncated to 412 px.
        val width = (root.context.getScreenWidth() - (columns.toInt() + 1) * spacing) / columns
        val layoutParam = ViewGroup.MarginLayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only a start margin is set on each tile, one page-side spacing wide.
        layoutParam.marginStart = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        root.layoutParams = layoutParam
        return TabItemViewHolder(root, interaction)
    }
}
