/*
 * Stores the gold banner item set through setItem, along with optional callbacks. The button and
 * deeplink click listeners call those callbacks with values they read from data.
 */
package app.plan.viewmodel

import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData
import com.zomato.ui.lib.data.action.ActionItemData
import ui.rv.snap.BaseViewModel

class GoldBannerViewModel(val actions: GoldBannerViewModel.GoldBannerActions?): BaseViewModel<Any?>() {

    /**
     * Exposed as a plain field; both click listeners read it at click time, so they act on the
     * latest item.
     */
    @JvmField
    var data: ItemGoldBannerData? = null

    interface GoldBannerActions {
        fun onButtonClick(data: ActionItemData)
        fun onDeeplinkClick(deeplink: String, trackingData: String)
    }

    override fun setItem(item: Any?) {
        (item as ItemGoldBannerData?)?.let {
            data = it
            notifyChange()
        }
    }
}
