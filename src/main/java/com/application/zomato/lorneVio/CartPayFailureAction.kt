/*
 * Reports a failed payment with the key "pay_failure" through TrackingDispatcher.trackEvents,
 * passing two independently built maps. The first carries the tip, order id, amounts, online flag,
 * location and SDK version. The second puts the final amount in var5 and, only for offline carts,
 * adds the promo code and its state.
 */
package com.application.zomato.lorneVio

import f.b.b.a.tracking.TrackingHolder
import app.location.TrackingDispatcher
import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo

class CartPayFailureAction(
    private val tipAmount: String,
    private val orderId: String,
    private val inputAmount: String,
    private val finalAmount: String,
    private val onlineCart: Boolean,
    private val sdkVersion: String,
    private val currentPromoCode: String?,
    private val currentPromoCodeState: String?,
    private val trackingDataProvider: TrackingHolder?
) : () -> Unit {
    override fun invoke() {
        track()
    }

    private fun track() {
        val commonData = LinkedHashMap<String, String?>().apply {
            this["var3"] = tipAmount
            this["var4"] = orderId
            this["var6"] = inputAmount
            this["var7"] = finalAmount
            this["var10"] = if (onlineCart) "1" else "0"

            addSdkInfo(sdkVersion)
        }

        val otherData = LinkedHashMap<String, String?>().apply {
            this["var5"] = finalAmount
            this["var6"] = inputAmount

            // Online carts leave var7 and var8 out of this map; for offline carts a null promo
            // code or state is sent as "".
            if (!onlineCart) {
                this["var7"] = currentPromoCode ?: ""
                this["var8"] = currentPromoCodeState ?: ""
            }
            this["var10"] = if (onlineCart) "1" else "0"
        }

        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(
                it, "pay_failure", commonData, otherData
            )
        }
    }
}
