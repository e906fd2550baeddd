/*
 * Renders a gold membership card as a list item, wiring data into GoldCardViewHolder and painting
 * its rounded background. createViewHolder picks a rounded or flat layout, and bindView hands the
 * card state to the holder before the background is drawn. Partial rebinds only refresh the holder
 * when a payload carries new order state.
 */
package app.gold.listener

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GoldCardDelegate(
    private val actionListener: GoldActionListener?,
    private val roundedCorners: Boolean = true,
    private val position: Int = 1
) : BaseScaleRenderer<GoldCardRVData, GoldCardViewHolder>(GoldCardRVData::class.java) {

    override fun rebindView(
        data: GoldCardRVData,
        viewHolder: GoldCardViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, viewHolder, payloads)
        // Only OrderGoldStateData payloads trigger a rebind, and each matching payload rebinds
        // once, so two such payloads bind twice; other payloads only reach the base class.
        payloads.forEach { payload ->
            if (payload is OrderGoldStateData) {
                viewHolder?.bind(data.data)
            }
        }
    }
    override fun bindView(data: GoldCardRVData, viewHolder: GoldCardViewHolder?) {
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            bind(data.data)
            enabled = data.enabled
        }
        viewHolder?.run {
            val cornerRadius: Float = data.cornerRadius
            val bgStateColorData: ColorData? = data.stateBgColorData

            // The colour falls back in order: the card's own bgColor from the holder's orderData,
            // then stateBgColorData, then transparent. orderData was just set by bind above, so
            // this step must follow it.
            ViewUtils.setRoundedBackground(itemView, itemView?.context?.getColorFromData(orderData?.stateData?.cardData?.bgColor)
                ?: itemView?.context?.getColorFromData(bgStateColorData)
                ?: ResourceHelper.getColor(R.color.color_transparent),
                cornerRadius)
        }
    }

    override fun createViewHolder(parent: ViewGroup): GoldCardViewHolder {
        // roundedCorners defaults to true; only passing false selects the flat layout.
        val layout = R.layout.layout_gold_card_rounded.takeIf { roundedCorners } ?: R.layout.layout_gold_card_flat
        val view = CommonHelpers.inflateView(parent, layout, parent, false)
        return GoldCardViewHolder(view, actionListener, position)
    }
}
