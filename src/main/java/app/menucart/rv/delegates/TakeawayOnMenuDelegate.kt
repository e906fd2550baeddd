/*
 * Binds the order-type snippet on the menu, which has an optional two-option switch, a row of info
 * tags for the selected order type, and a one-time impression callback. bindView stores the data
 * on the holder, then either shows and configures the switch or hides it and narrows the start
 * margin. It then rebuilds the info container from scratch. The switch visibility chosen first
 * decides the info row's gravity, and the measured widths of the switch and the row decide whether
 * the row stacks vertically. rebindView handles partial updates by forwarding each
 * TakeawayOnMenuPayload position to the holder's showTooltip.
 */
package app.menucart.rv.delegates

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.menu.herorail.TakeawayOnMenuViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuPayload
import com.library.zomato.ordering.menucart.rv.viewholders.TakeawayOnMenuVHInitOrderTypeSwitchesInlinedLetLambda1
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.ZTvSwitchData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.atom.ZTvSwitch

class TakeawayOnMenuDelegate(val interaction: TakeawayOnMenuViewHolder.TakeawayListener?) :
    BaseScaleRenderer<TakeawayOnMenuData, TakeawayOnMenuViewHolder>(TakeawayOnMenuData::class.java) {

    override fun bindView(
        data: TakeawayOnMenuData,
        viewHolder: TakeawayOnMenuViewHolder?
    ) {
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            // This is assigned first because the rest of bindView reads takeawayData from the
            // holder rather than from data.
            takeawayData = data
            itemView.context.getColorFromData(takeawayData?.switchColorConfig?.snippetBgColor)?.let {
                itemView.setBackgroundColor(it)
            }

            // render the switch only when the user has exactly two options
            takeawayData?.orderTypeSwitches?.takeIf { it.isNotEmpty() && it.size == 2 }?.let {
                // With the switch present, both sides get the page-side margin; the else branch
                // below drops the start margin to dimen_0.
                itemView.findViewById<View>(R.id.rootContainer)?.setMarginsFromResourcesDefault(
                    end = R.dimen.sushi_spacing_page_side,
                    start = R.dimen.sushi_spacing_page_side
                )
                itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.visibility = View.VISIBLE

                //Set switch info with order type
                val orderTypeIndex: Int = findOrderTypeIndex(takeawayData?.orderType?.deliveryModePickup)
                itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.setData(
                    ZTvSwitchData(
                        orderTypeIndex, takeawayData?.orderTypeSwitches?.mapNotNull { it?.title }
                    )
                )
                itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.let { switchView ->
                    ViewUtils.setRoundedBackground(
                        switchView,
                        itemView.context.getColorFromData(takeawayData?.switchColorConfig?.defaultBgColor)
                            ?: ResourceHelper.getColor(com.zomato.ui.android.R.color.sushi_grey_100),
                        ResourceHelper.getDimension(com.zomato.ui.android.R.dimen.corner_radius_large)
                    )
                }
                // The colors are updated with the same index used for the initial selection, so
                // they match what the switch shows.
                updateSwitchColors(orderTypeIndex)

                itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.setZTvSwitchInteraction(
                    TakeawayOnMenuVHInitOrderTypeSwitchesInlinedLetLambda1(this@apply)
                )
            } ?: run {
                itemView.findViewById<View>(R.id.rootContainer)?.setMarginsFromResourcesDefault(
                    end = R.dimen.sushi_spacing_page_side,
                    start = R.dimen.dimen_0
                )
                itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.visibility = View.GONE
            }
            // This is recomputed outside the branch because the info row is built even when the
            // switch is hidden, and this index selects which switch's infoTexts to show.
            val orderTypeIndexInfo: Int = findOrderTypeIndex(takeawayData?.orderType?.deliveryModePickup)

            // The container is cleared on each bind so a recycled holder does not pile up tags
            // from earlier binds. Orientation resets to horizontal before the width check below
            // may change it.
            itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.removeAllViews()
            itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.orientation = LinearLayout.HORIZONTAL

            takeawayData?.orderTypeSwitches
                ?.takeIf { it.isNotEmpty() }
                ?.let { orderSwitchData ->
                    val infoTextsList: List<TextData>? = orderSwitchData[orderTypeIndexInfo]?.infoTexts

                    infoTextsList?.forEachIndexed { index, infoData ->
                        infoData.text?.takeIf { it.isNotEmpty() }
                            ?.let { text ->
                                val infoView = ZImageTagView(itemView.context)

                                // Defaults are written into the TextData itself, so they stay on
                                // the data object for later binds.
                                infoData.font = infoData.font ?: TextSizeData("medium", "200")
                                infoData.color = infoData.color ?: ColorData("grey", "800")

                                infoView.setImageTagDataWithPadding(
                                    TagData(
                                        tagText = infoData,
                                        tagColorData = ColorData("white", "500"),
                                        borderColor = ColorData("white", "500"),
                                        image = infoData.prefixImage
                                    )
                                )
                                infoView.text.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                // The inner tag padding is zeroed, and the outer view gets femto
                                // padding on the left, top and bottom with page-side padding on
                                // the right, which spaces consecutive tags apart.
                                infoView.imageTagView.setPadding(0,0,0,0)
                                setImageAspectLayout(infoView.image, infoData.prefixImage, 1f, com.zomato.ui.lib.R.dimen.dimen_12)
                                infoView.setPadding(
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                )
                                itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.addView(infoView)
                            }
                    }
                }
            itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.layoutParams = (itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                val rootVisibility = itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.visibility
                // The info row sits at START when the switch is GONE and at END beside it
                // otherwise, and it is always vertically centered.
                val gravity = if (rootVisibility == View.GONE) Gravity.START else Gravity.END
                this.gravity = gravity or Gravity.CENTER_VERTICAL
            }
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is each view's natural
            // width and not one limited by its parent.
            itemView.findViewById<ZTvSwitch>(R.id.take_away_switch)?.measure(0, 0)

            val totalWidth = itemView.findViewById<ZTvSwitch>(R.id.take_away_switch).measuredWidth + itemView.findViewById<LinearLayout>(R.id.ll_info_container).run {
                measure(0, 0)
                measuredWidth
            }

           // For example, a 300px switch plus a 500px info row plus 16px page-side spacing gives
           // 816, which is wider than a 720px screen, so the row stacks vertically.
           val width= totalWidth+ ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            val screenWidth = ViewUtils.getScreenWidth()
            if (width > screenWidth) {
                itemView.findViewById<LinearLayout>(R.id.ll_info_container)?.orientation=LinearLayout.VERTICAL
            }

            // The flag is set on the data object, so the impression is reported once per data
            // instance even when the holder is bound again.
            if(data.isTracked==false){
                val listener = this@apply.listener
                listener?.trackOrderSwitchImpression()
                data.isTracked=true
            }

        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): TakeawayOnMenuViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.take_away_on_menu, viewGroup, false)
        // Every holder created here receives the delegate's interaction listener, which may be
        // null.
        return TakeawayOnMenuViewHolder(view, interaction)
    }

    override fun rebindView(
        data: TakeawayOnMenuData,
        viewHolder: TakeawayOnMenuViewHolder?,
        payloadList: MutableList<Any>
    ) {
        super.rebindView(data, viewHolder, payloadList)
        // Only TakeawayOnMenuPayload entries trigger work here; other payload types pass through
        // without effect.
        payloadList.forEach {
            when (it) {
                is TakeawayOnMenuPayload -> viewHolder?.showTooltip(it.position)
            }
        }
    }
}
