/*
 * Renders the previous-orders rail. createViewHolder inflates layout_prev_orders with the
 * listener. bindView fills the header, the price and the items, then logs an impression.
 * rebindView only reruns holder.bind for payload updates. The isTracked flag on the data object is
 * the state that stops the impression being logged again when the same data is bound a second
 * time.
 */
package app.menucart.rv.delegates

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.menu.curation.CartUtils
import app.menu.herorail.PreviousOrderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class PreviousOrderRailDelegate(private var interaction: PreviousOrderViewHolder.PreviousOrderListener) :
     BaseScaleRenderer<PreviousOrderRailRVData, PreviousOrderViewHolder>(
PreviousOrderRailRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): PreviousOrderViewHolder {
        return PreviousOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_prev_orders,
                parent, false), interaction)
    }

    override fun bindView(item: PreviousOrderRailRVData, holder: PreviousOrderViewHolder?) {
        super.bindView(item, holder)

        // A null holder returns here, before binding and before the impression is logged.
        val porRailViewHolder = holder ?: return
        porRailViewHolder.previousOrderData = item
        // Letter spacing is 0 when there is no header or no letterSpacing.
        porRailViewHolder.titleView.setLetterSpacing(if (item.header?.letterSpacing?.toFloat() != null) item.header?.letterSpacing?.toFloat()!! else 0F)
        // TextUtils.isEmpty counts null as empty, so the header hides only when both the title
        // text and the subtitle text are missing or empty. Otherwise each part is set, or hidden
        // when its data is null.
        if (TextUtils.isEmpty(item.header?.titleData?.text) && TextUtils.isEmpty(item.header?.subtitleData?.text)) {
            porRailViewHolder.headerContainer.visibility = View.GONE
        } else {
            porRailViewHolder.headerContainer.visibility = View.VISIBLE
            item.header?.titleData?.let {
                porRailViewHolder.titleView.setZTextDataDefault(
                    ZTextData.create(45, it, textColorResId = R.color.sushi_grey_800))
            } ?: porRailViewHolder.titleView.setVisibility(View.GONE)

            item.header?.subtitleData?.let {
                porRailViewHolder.subtitleView.setZTextDataDefault(
                    ZTextData.create(22, it, textColorResId = R.color.sushi_grey_800))
            } ?: porRailViewHolder.subtitleView.setVisibility(View.GONE)
        }
        porRailViewHolder.dishOriginalPriceView.setTextOrHideDefault(item.computedPrice)
        porRailViewHolder.bindItems(item)
        porRailViewHolder.bind(item)

        // The impression is logged only once per rail data
        if (!item.isTracked) {
            // The flag is set before the event is built, so this data object cannot log again on
            // later binds.
            item.isTracked = true
            val resId = item.resId.toString()
            val itemIds = CartUtils.getItemIds(item.porItems)
            val itemCount = item.porItems.size.toString()
            // variable4 is the sum of every porItems total_cost, each converted with toInt before
            // it is added.
            var totalCost = 0
            for (orderItem in item.porItems) {
                totalCost += orderItem.total_cost.toInt()
            }
            val eventBuilder = AnalyticsEvent.builder()
            eventBuilder.eventName = "O2MenuPORImpression"
            eventBuilder.variable1 = resId
            eventBuilder.variable2 = itemIds
            eventBuilder.variable3 = itemCount
            eventBuilder.variable4 = totalCost.toString()
            // The event carries the restaurant id, the item ids, the item count and the total cost
            // as variables 1 to 4.
            AnalyticsTracker.trackEvent(eventBuilder.build(), "")
        }
    }

     /**
      * Partial updates only call bind. They skip the header setup and the impression tracking.
      */
     override fun rebindView(item: PreviousOrderRailRVData, holder: PreviousOrderViewHolder?,
            payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        val porRailViewHolder = holder
        porRailViewHolder?.bind(item)
    }
}
