/*
 * Holds a percentage offer that Gson reads from the value, max_amount, calculation_type and
 * min_order keys, and exposes these through the offer interfaces it implements. Only the class
 * itself or Gson can set maxAmount, calculationType and minOrder, while callers can also write
 * value and discountApplied.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import app.network.ResponseParser

class PercentageOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, CalculationTypeOffer {
    @SerializedName("value")
    @Expose
    override var value: Int? = null

    @SerializedName("max_amount")
    @Expose
    override var maxAmount: Int? = null
        private set

    @SerializedName("calculation_type")
    @Expose
    override var calculationType: String? = null
        private set

    @SerializedName("min_order")
    @Expose
    override var minOrder: Int? = null
        private set

    override var discountApplied: Double = 0.0

    /**
     * Both a parent and ValueableOffer supply valueOrZero; this picks the ValueableOffer version
     * explicitly.
     */
    override val valueOrZero: Int
        get() = super<ValueableOffer>.valueOrZero

    /**
     * Copies the offer by writing it to JSON with ResponseParser.gson and parsing that JSON back.
     * On JsonSyntaxException it logs the error and returns a bare Any, which is not a
     * PercentageOffer.
     */
    override fun clone(): Any {
        try {
            val str = ResponseParser.gson.toJson(this)
            return ResponseParser.gson.fromJson(str, PercentageOffer::class.java)
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.logException(ex)
        }

        return Any()
    }
}
