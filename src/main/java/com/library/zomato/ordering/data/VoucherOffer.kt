/*
 * Holds a voucher offer read from JSON: its value, minimum order and list of stepped offers. It
 * also keeps a locally set currently unlocked step, and can copy itself through a JSON round trip.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class VoucherOffer : BaseOfferData() {
    @SerializedName("value")
    @Expose
    var value: Int? = null

    @SerializedName("min_order")
    @Expose
    val minOrder: Int? = null

    @SerializedName("stepper_offers")
    @Expose
    val offerSteps: List<VoucherOfferStep>? = null

    var currentlyUnlockedOfferStep: VoucherOfferStep? = null

    /**
     * Copies by serializing with ResponseParser.gson and parsing the string back into a new
     * VoucherOffer. On JsonSyntaxException it logs the error and returns a bare Any.
     */
    override fun clone(): Any {
        return try {
            val flattenedData: String = ResponseParser.gson.toJson(this)
            ResponseParser.gson.fromJson<VoucherOffer>(flattenedData, VoucherOffer::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            return Any()
        }
    }

}
