/*
 * Builds and binds promo tiles laid out side by side. createViewHolder sets each tile's width so
 * that a resource-defined number of tiles fits across the screen minus the page padding. bindView
 * fills in the title, subtitle, optional image and tile colours from the item's promo. The bound
 * MenuPromoData is stored on the holder, which was given the optional PromoListener when it was
 * created. Each colour falls back to a resource colour when the item gives none.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.ListUtils
import app.menu.herorail.MenuPromoViewHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader

class MenuPromoDelegate(private val interaction: MenuPromoViewHolder.PromoListener?=null) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuPromoData::class.java){

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as MenuPromoData
        val viewHolder = holder as MenuPromoViewHolder?
        super.bindView(itemData, viewHolder)

        viewHolder?.apply {
            // Every bind overwrites this field, so a recycled holder does not keep the previous
            // item's data.
            promoData = itemData
            val promo = itemData.promo
            titleView.text = ListUtils.toNonNullString(promo.titleData?.text)
            subtitleView.text = ListUtils.toNonNullString(promo.subtitleData?.text)
            titleView.setTextColor(SpanTextUtils.parseColorOr(promo.titleData?.color,ResourceHelper.getColor(R.color.sushi_blue_500)))
            // The image is shown only when promoImage is non-null and non-empty; in every other
            // case it is set to GONE, which also clears any visibility left over from a recycled
            // holder.
            if(!promo.promoImage.isNullOrEmpty()) {
                val bg = if(promo.promoImage?.isNotEmpty()==true) promo.promoImage else null

                if(bg!=null){
                    ZImageLoader.loadImage(imageView, null, bg)
                    imageView.visibility = View.VISIBLE
                }else{
                    imageView.visibility = View.GONE
                }

            }else{
                imageView.visibility = View.GONE
            }

            subtitleView.setTextColor(SpanTextUtils.parseColorOr(promo.subtitleData?.color,itemView.context.getSecondaryTextColor()))
            // getColorFromData can yield null; in that case the ticket uses the white background
            // resource and the grey border resource.
            ticketView.setTicketBackgroundColor(itemView.context.getColorFromData(promo.tileBgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white))
            ticketView.borderColor = itemView.context.getColorFromData(promo.tileBorderColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.menu_promos_view, parent, false)
        val horizontalPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        // The count is read as a float, so a fractional value such as 2.5 is allowed.
        val numberOfItems = getFloatFromResource(parent.context, R.dimen.items_per_screen_promo_item)
        val layoutParams = inflatedView.layoutParams
        // With a 1080 px screen, 48 px side padding and 2.5 items per screen, the width is (1080 -
        // 96) / 2.5 = 393.6, which toInt truncates to 393 px.
        layoutParams.width = ((ViewUtils.getScreenWidth() - (2 * horizontalPadding)) / numberOfItems).toInt()
        inflatedView.layoutParams = layoutParams
        return MenuPromoViewHolder(inflatedView,interaction)
    }

}
