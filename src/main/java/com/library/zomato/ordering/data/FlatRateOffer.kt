/*
 * Flat-rate offer with a JSON value and item limit that fill the offer interfaces, plus a discount
 * quantity; clone copies it by serializing and reparsing through Gson.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class FlatRateOffer : BaseOfferData(), ItemLimitOffer, ValueableOffer {

    @Expose
    @SerializedName("value")
    override var value: Int? = null

    @Expose
    @SerializedName("item_limit")
    override var itemLimit: Int? = null

    /**
     * Unlike the fields above, this has no JSON annotations.
     */
    var discountQuantity: Int = 0

    // Deep copy through a JSON round trip
    override fun clone(): Any {
        return try {
            ResponseParser.gson.fromJson(ResponseParser.gson.toJson(this), FlatRateOffer::class.java)
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.logException(ex)
            // On a parse failure the exception is logged and callers get a plain Object, not a
            // FlatRateOffer.
            Object()
        }
    }

}
