/*
 * Connects the nutrition feature to network and cart code. The store page is fetched over
 * Retrofit, handed to NutritionCartManager and tracked, and cart figures and events are read
 * straight from that manager. Opening the cart shows a bottom sheet and tracks the checkout tap.
 */
package com.application.zomato.app.orderkit

import app.nutrition.api.NutritionOrderApi
import f.b.b.a.tracking.TrackingHolder
import app.nutrition.NutritionDataSource
import app.location.TrackingDispatcher
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import f.j.b.f.h.a.N0
import f.j.b.f.h.a.Q1
import f.j.b.f.h.a.R1
import f.j.b.f.h.a.T1
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow

class NutritionBridgeCommunicatorImpl : NutritionDataSource {
    override suspend fun fetchStorePage(queryMap: HashMap<String, Any?>): NutritionStorePageData? {
        val data = RetrofitHelper.createService(NutritionOrderApi::class.java).fetchStoreHome(NutritionOrderApi.storeHomeUrl, queryMap)
        // This call comes before the null check, so the manager receives the response even when it
        // is null.
        NutritionCartManager.N0(data)
        if (data != null) {
            // Success is tracked only for a non-null page; a null result is still returned to the
            // caller.
            TrackingDispatcher.trackEvents(data, "page_success")
        }
        return data
    }

    // The manager's flow is a MutableSharedFlow that it hands out read-only.
    override fun getCartBusEvents(): MutableSharedFlow<NutritionCartBusEventData> = NutritionCartManager.busEventFlow as MutableSharedFlow<NutritionCartBusEventData>

    override suspend fun getCartTotalAmount(): Double = NutritionCartManager.T1()

    override suspend fun getCartCount(): Int = NutritionCartManager.R1()

    override suspend fun getDeliveryFee(): Double = NutritionCartManager.Q1()

    override fun observeCart(activity: FragmentActivity?, trackingHolder: TrackingHolder?) {
        // The sheet is shown only on a live activity; a null, finishing or destroyed one skips it,
        // but the tap is still tracked below.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            NutritionCartBottomSheet().show(activity.supportFragmentManager, NutritionCartBottomSheet.TAG)
        }
        trackingHolder?.let {
            TrackingDispatcher.trackEvents(it, "checkout_tap")
        }
    }
}
