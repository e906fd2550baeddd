/*
 * Holds an offer that Gson fills from JSON: minimum order, value, maximum amount and calculation
 * type, plus a discountApplied figure with no serialization annotations. Copies are made by a JSON
 * round trip through the shared parser.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import com.google.gson.JsonSyntaxException
import com.zomato.commons.logging.ZCrashLogger

class AbsoluteOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, CalculationTypeOffer {
    @com.google.gson.annotations.SerializedName("min_order")
    @com.google.gson.annotations.Expose
    override var minOrder: Int? = null
        /**
         * Only this class can assign minOrder; outside code reads what Gson parsed.
         */
        private set

    @com.google.gson.annotations.SerializedName("value")
    @com.google.gson.annotations.Expose
    override var value: Int? = null

    @com.google.gson.annotations.SerializedName("max_amount")
    @com.google.gson.annotations.Expose
    override var maxAmount: Int? = null
        private set

    override var discountApplied: Double = 0.0

    @com.google.gson.annotations.SerializedName("calculation_type")
    @com.google.gson.annotations.Expose
    override var calculationType: String? = null
        private set

    override fun clone(): Any {
        return try {
            // Serializing to JSON and parsing it back gives a new AbsoluteOffer whose fields come
            // from that JSON.
            ResponseParser.gson.fromJson(ResponseParser.gson.toJson(this), AbsoluteOffer::class.java)
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.logException(ex)
            // On a parse failure the exception is logged and a plain Any is returned, so the
            // result is not an AbsoluteOffer in that case.
            Any()
        }
    }
}
