/*
 * Binds PromoHeaderDataWrapper into a PromoHeaderViewHolder, setting the background color, the
 * title and an optional right tag. The holder keeps the wrapper in headerData.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.menu.herorail.PromoHeaderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class PromoHeaderDelegate : BaseScaleRenderer<PromoHeaderDataWrapper, PromoHeaderViewHolder>(
        PromoHeaderDataWrapper::class.java) {

    override fun createViewHolder(parent: ViewGroup): PromoHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_promo_header_data, parent, false)
        return PromoHeaderViewHolder(view)
    }

    override fun bindView(
        item: PromoHeaderDataWrapper,
        holder: PromoHeaderViewHolder?
    ){
        super.bindView(item, holder)
        holder?.let{
            // headerData is stored before the null check, so the holder always points at the
            // latest wrapper; when promoHeaderData is null, the views keep whatever was bound
            // before.
            it.headerData = item
            val promoHeaderData = item.promoHeaderData ?: return
            val context = it.itemView.context
            // The wrapper's bgColor is used, with sushi_blue_050 when getColorFromData returns
            // null.
            it.itemView.setBackgroundColor(context.getColorFromData(it.headerData?.bgColor) ?: ContextCompat.getColor(it.itemView.context, R.color.sushi_blue_050))
            // The title uses ZTextData type 24 in grey 500.
            it.titleView?.setZTextDataDefault(ZTextData.create(24, promoHeaderData.title, color = R.color.sushi_grey_500))

            val rightTag = promoHeaderData.rightTag
            // The tag is hidden explicitly when there is no rightTag, so a recycled holder does
            // not keep an earlier tag.
            if (rightTag == null) {
                it.tagView?.visibility = View.GONE
            } else {
                it.tagView?.let { tagVew ->
                    tagVew.visibility = View.VISIBLE
                    tagVew.setTagData(rightTag)
                    tagVew.setTagSize(1)
                }
            }
        }
    }
}
