/*
 * Drives a two-button order type switch on the menu, where the left button is index 0 and the
 * right button index 1. findOrderTypeIndex maps a pickup-mode value to a switch index,
 * updateSwitchColors paints the selected and the other button from the bound colour config with
 * fallbacks, and showTooltip opens a tooltip under the selected button. The tooltip and the
 * Handler are shared state: each new tooltip first dismisses the old one and clears pending
 * callbacks, and a delayed task closes it after 3000 ms.
 */
package app.menu.herorail

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.CurrencyFormatter
import app.ui.triangle.LocationPromptCallback
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.zomato.ui.android.R as UiR
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData

class TakeawayOnMenuViewHolder(
    itemView: View,
    @JvmField val listener: TakeawayListener?
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Index of the left button; the fallback selection and the type the tooltip's dismiss
         * listener is built with.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Read by every method below; while it is null the index lookup returns DEFAULT_TYPE and all
     * colours use their fallbacks.
     */
    @JvmField
    var takeawayData : TakeawayOnMenuData? = null
    var tooltip : LocationPromptCallback? = null

    /**
     * Built with the Looper of the thread that creates the holder; it carries the delayed
     * auto-dismiss.
     */
    val handler = Handler()

    interface TakeawayListener{
        fun onOrderFlowChanged(selectedOrderType: OrderType?)
        fun showToolTip(isInitialLoad: Boolean?, orderSwitch: Int?, isCallAjax: (Boolean) -> Unit)
        fun trackOrderSwitchImpression()
    }

    /**
     * Closes the holder's tooltip; built with DEFAULT_TYPE as the tooltip's dismiss listener and
     * with type 1 for the cross icon.
     */
    private class TooltipClickListener(private val type: Int, private val color: Int, private val holder: TakeawayOnMenuViewHolder, private val data: Any?) : View.OnClickListener {
        override fun onClick(view: View) {
            when(type) {
                DEFAULT_TYPE -> {
                    holder.dismissTooltip()
                }
                1 -> {
                    holder.dismissTooltip()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Dismisses only a showing tooltip, then drops every pending callback on the handler,
     * including the delayed auto-dismiss, so no stale timer outlives it.
     */
    fun dismissTooltip() {
        if (tooltip?.isShowing() == true) {
            tooltip?.dismiss()
        }

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Walks the switches in order and returns the first index whose converted order type has a
     * deliveryModePickup equal to value, ignoring case. For example, if the switches convert to
     * pickup modes "a" and "B", value "b" gives 1. A null list, no match, or a null or empty value
     * gives DEFAULT_TYPE.
     */
    fun findOrderTypeIndex(value: String?): Int {
        takeawayData?.orderTypeSwitches?.let { orderTypeSwitches ->
            orderTypeSwitches.forEachIndexed { index, orderTypeSwitch ->
                if (value.isNullOrEmpty()) {
                    // Skips only this iteration; with an empty value every iteration is skipped,
                    // so nothing matches.
                    return@forEachIndexed
                }

                // perform a case in-sensitive check
                val orderType = CurrencyFormatter.toOrderType(orderTypeSwitch?.type)
                if (value.equals(orderType?.deliveryModePickup, true)) {
                    // Non-local return: leaves findOrderTypeIndex at the first match.
                    return index
                }
            }
        }
        // return default selection option
        return DEFAULT_TYPE
    }

    /**
     * selectedIndex picks both the anchor, where 1 is the right button and anything else the left,
     * and the switch whose tooltip data is shown. It must lie within orderTypeSwitches, because
     * get is called with it.
     */
    fun showTooltip(selectedIndex: Int) {
        dismissTooltip()

        var anchorView: ZTextView? = null

        if (selectedIndex == 1) {
            anchorView = itemView.findViewById(R.id.right_button)
        } else {
            anchorView = itemView.findViewById(R.id.left_button)
        }

        val data =  takeawayData?.orderTypeSwitches?.get(selectedIndex)?.orderToggleTooltipData
        // Black is used when the switch data gives no usable background colour.
        var backgroundColor = getColorFromData(itemView.context, data?.bgColor) ?: ResourceHelper.getColor(UiR.color.color_black)

        if (anchorView != null) {
            val tooltipBuilder = LocationPromptCallback.Builder(anchorView.context).apply {
                this.anchorView = anchorView
                this.text = data?.title?.text
                this.isDismissable = false
                this.gravity = Gravity.BOTTOM
                this.isAnimated = true
                this.showArrow = true
                this.isFocusable = true
                this.hasShadow = false
                this.xOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * -1
                this.isCentered = true
                this.backgroundColor = backgroundColor
                this.contentView = LayoutInflater.from(this.context).inflate(R.layout.takeaway_on_menu_tooltip, null, false)
                this.textViewId = R.id.message
                this.isFullWidth = false
                this.timeout = -1
                this.isDismissable = true
                this.elevation = 0f
                this.maxWidth = ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                this.dismissListener = TooltipClickListener(DEFAULT_TYPE, backgroundColor, this@TakeawayOnMenuViewHolder, data)
            }

            tooltip = tooltipBuilder.build()

            // The built tooltip's message view gets its text again and the title colour, falling
            // back to white.
            val tooltipMessageView = (tooltip?.findViewById(R.id.message) as ZTextView?)
            tooltipMessageView?.text = data?.title?.text

            (tooltip?.findViewById(R.id.message) as ZTextView?)?.apply {
                setTextColor(getColorFromData(itemView.context, data?.title?.color) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white))
            }

            (tooltip?.findViewById(R.id.cross_icon) as ZIconFontTextView?)?.apply {
                // The cross icon closes the tooltip; it takes the title colour, or white when none
                // is given.
                setOnClickListener(TooltipClickListener(1, backgroundColor, this@TakeawayOnMenuViewHolder, data))
                getColorFromData(itemView.context, data?.title?.color)?.let { textColor ->
                    setTextColor(textColor)
                } ?: run {
                    setTextColor(ResourceHelper.getColor(UiR.color.sushi_white))
                }
            }

            (tooltip?.findViewById(R.id.ll_parent) as LinearLayout?)?.let {
                // The parent container gets a rounded background in the data's colour, or black
                // when none is given.
                val bgColor = getColorFromData(itemView.context, data?.bgColor)

                if (bgColor != null) {
                    ViewUtils.setRoundedBackground(it, bgColor, ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius_small).toFloat())
                } else {
                    ViewUtils.setRoundedBackground(it, ResourceHelper.getColor(UiR.color.sushi_color_black), ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius_small).toFloat())
                }

            }

            // Posted to the anchor's queue, so showing happens after this method returns.
            anchorView.post {
                tooltip?.show()
            }
        }

        // Scheduled even when no anchor view was found; it closes the tooltip after 3000 ms unless
        // dismissTooltip or a new showTooltip call clears the handler first.
        handler.postDelayed({
            dismissTooltip()
        }, 3000)
    }

    /**
     * A value of 1 selects the right button and any other value the left. For example, value 0
     * gives the left button the selected title and background colours and the right button the
     * default ones. Each of the four colours comes from switchColorConfig, with the fallbacks grey
     * 500, grey 100, black and white.
     */
    fun updateSwitchColors(value: Int) {
        var selectedView : ZTextView? = null
        var unselectedView : ZTextView? = null

        if (value == 1) {
            unselectedView = itemView.findViewById(R.id.left_button)
            selectedView = itemView.findViewById(R.id.right_button)
        } else {
            selectedView = itemView.findViewById(R.id.left_button)
            unselectedView = itemView.findViewById(R.id.right_button)
        }

        //Update default colors first
        getColorFromData(itemView.context, takeawayData?.switchColorConfig?.defaultTitleColor)?.let {
            unselectedView?.setTextColor(it)
        } ?: run {
            unselectedView?.setTextColor(ResourceHelper.getColor(UiR.color.sushi_grey_500))
        }

        // Backgrounds are applied as rounded shapes with the standard corner radius, and only when
        // the target view was found.
        getColorFromData(itemView.context, takeawayData?.switchColorConfig?.defaultBgColor)?.let {
            if (unselectedView != null ) {
                ViewUtils.setRoundedBackground(unselectedView, it, ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius).toFloat())
            }
        } ?: run {
            unselectedView?.let {
                ViewUtils.setRoundedBackground(it, ResourceHelper.getColor(UiR.color.sushi_grey_100), ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius).toFloat())
            }
        }

        getColorFromData(itemView.context, takeawayData?.switchColorConfig?.selectedTitleColor)?.let {
            selectedView?.setTextColor(it)
        } ?: run {
            selectedView?.setTextColor(ResourceHelper.getColor(UiR.color.sushi_black))
        }

        getColorFromData(itemView.context, takeawayData?.switchColorConfig?.selectedBgColor)?.let {
            if (selectedView != null ) {
                ViewUtils.setRoundedBackground(selectedView, it, ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius).toFloat())
            }
        } ?: run {
            selectedView?.let { ViewUtils.setRoundedBackground(
                it,
                ResourceHelper.getColor(UiR.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(UiR.dimen.corner_radius).toFloat()
            )
            }
        }
    }

}
