/*
 * Binds review cards that are sized from the screen width. createViewHolder sets each card's width
 * to the screen width, minus padding on both sides, divided by a resource-defined item count.
 * bindView fills in the title, subtitle, up to two avatars and a rounded, stroked background. The
 * MenuReviewRVData is stored on the holder, which was given the ReviewListener when it was
 * created. The view updates are skipped when the item has no reviewData, and the fill colour falls
 * back to the window background colour when the item gives none.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuReviewViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class MenuReviewDelegate(private val communicator: MenuReviewViewHolder.ReviewListener) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuReviewRVData::class.java){

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as MenuReviewRVData
        val viewHolder = holder as MenuReviewViewHolder?
        super.bindView(itemData, viewHolder)

        viewHolder?.apply {
             // This field is overwritten even when reviewData is null, but the views then keep
             // whatever an earlier bind set on this recycled holder.
             this.reviewData= itemData
            val data = itemData.reviewData
            if (data != null) {
                titleView.setZTextDataDefault(ZTextData.create(23,
                    data.titleData, textColor = android.R.attr.textColorPrimary))
                subtitleView.setZTextDataDefault(ZTextData.create(11,
                    data.subtitleData, textColor = android.R.attr.textColorSecondary))

                // The title's minimum height comes from the item's minLinesCount rather than from
                // the length of the title text.
                titleView?.minLines= itemData.minLinesCount
                // getOrNull yields null for a missing list or a missing index, so one image binds
                // as (image, null) and an empty list gives null to both avatars.
                bindAvatar(firstAvatarView,data.userProfileImages?.getOrNull(0))
                bindAvatar(secondAvatarView,data.userProfileImages?.getOrNull(1))
                // Corner radius, stroke colour and stroke width come from fixed resources, so only
                // the fill colour changes from item to item.
                itemView.setStrokedBackgroundDefault(bgColor = itemView.context.getColorFromData(data.bgColorData) ?: itemView.context.getWindowBackgroundColor(),
                    cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius),
                    strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200),
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one))
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.menu_review_item, parent, false)
        val horizontalPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val numberOfItems = getFloatFromResource(parent.context, R.dimen.items_per_screen_review_item)
        val layoutParams = inflatedView.layoutParams
        // This uses the same arithmetic as the promo tiles with the review item count; for
        // example, a 1080 px screen, 48 px padding and 1.2 items give (1080 - 96) / 1.2 = 820 px.
        layoutParams.width = ((ViewUtils.getScreenWidth() - (2 * horizontalPadding)) / numberOfItems).toInt()
        inflatedView.layoutParams = layoutParams
        return MenuReviewViewHolder(inflatedView,communicator)
    }
}
