/*
 * Shows new tip list items in the sheet's adapter and records analytics for each update.
 */
package app.tips.cart

import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import crystal.tracking.CrystalAnalytics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartItemsObserver(val bottomSheet: TipsCartBottomSheet) : Observer<List<UniversalRvData>> {

    override fun onChanged(runnrTip: List<UniversalRvData>) {

        val model = bottomSheet.viewModel?.cartModel

        // tracking
        if (!bottomSheet.isRefreshing && model?.orderStatus != null && model.tabID != null) {
            // Fires only while isRefreshing is false and the model has an order status and a tab
            // id; setting isRefreshing afterwards blocks repeats. A null runnrTip is sent as the
            // text "null" for the default amount.
            CrystalAnalytics.instance?.trackTipShown(
                model.resId,
                model.tipAmount.toString(),
                model.runnrTip?.defaultTipAmount.toString(),
                model.tabID ?: "",
                model.orderStatus
            )
            bottomSheet.isRefreshing = true
        }

        AnalyticsTracker.trackEvent(
            AnalyticsEvent.builder().apply {
                eventName = "O2CrystalRunnrTipDataFetched"
                // A null model or tabID is sent as the text "null".
                variable1 = model?.tabID.toString()
            }.build(), ""
        )
        bottomSheet.adapter.setItems(runnrTip)
    }


}
