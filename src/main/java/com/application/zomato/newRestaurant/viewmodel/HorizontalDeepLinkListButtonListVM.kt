/*
 * Turns a deeplink button list item into one button view model per entry. Each one is paired with
 * an action that refers back to this view model, and bound views are then notified of the change.
 */
package com.application.zomato.newRestaurant.viewmodel

import app.collection.callback.ReviewView
import app.restaurant.detail.DeepLinkButtonAction
import app.restaurant.detail.DeepLinkButtonViewModel
import ui.rv.snap.BaseViewModel

class HorizontalDeepLinkListButtonListVM(val repository: ReviewView) : BaseViewModel<Any?>() {
    @JvmField
    var listData: HorizontalDeeplinkButtonListData? = null
    val cuisineVMList by lazy { ArrayList<DeepLinkButtonViewModel>() }

    override fun setItem(item: Any?) {
        // An item of any other non-null type throws here. A null item leaves listData null and the
        // button list empty.
        listData = item as HorizontalDeeplinkButtonListData?
        cuisineVMList.clear()
        listData?.apply {
            list?.forEach {
                cuisineVMList.add(
                    DeepLinkButtonViewModel(
                        it,
                        DeepLinkButtonAction(it, this@HorizontalDeepLinkListButtonListVM)
                    )
                )
            }
        }

        // Notifies observers even when the new list is empty or null.
        notifyChange()
    }
}
