package app.tips.cart

import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import crystal.tracking.CrystalAnalytics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class CartItemsObserver(val bottomSheet: TipsCartBottomSheet) : Observer<List<Any>> {

    override fun onChanged(runnrTip: List<Any>) {

        // model may be null; the fetched event below still fires, with the text "null" as
        // variable1.
        val model = bottomSheet.viewModel?.cartModel

        // tracking
        if (!bottomSheet.isRefreshing && model?.orderStatus != null && model.tabID != null) {
            CrystalAnalytics.getInstance()?.trackTipShown(
                model.resId,
                model.tipAmount.toString(),
                model.runnrTip?.defaultTipAmount.toString(),
                model.tabID ?: "",
                model.orderStatus
            )
            // Set after the first tracked show so later emissions skip trackTipShown; the fetched
            // event and the adapter update still run every time.
            bottomSheet.isRefreshing = true
        }

        AnalyticsTracker.trackEvent(
            AnalyticsEvent.builder().apply {
                eventName = "O2CrystalRunnrTipDataFetched"
                variable1 = model?.tabID.toString()
            }.build(), ""
        )
        bottomSheet.adapter.setItems(runnrTip)
    }


}
