/*
 * Models a buy-X-get-Y offer read from JSON. The buy count, get count and item limit are parsed
 * from the response and have private setters. The other fields are public and mutable and hold
 * paid and free item counts, prices and display flags for later steps to set.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class BxgyOffer : BaseOfferData(), ItemLimitOffer {

    /**
     * Gson fills these by reflection, so the private setters do not stop parsing.
     */
    @SerializedName("buy_count")
    @Expose
    var buyCount: Int? = null
        private set

    @SerializedName("get_count")
    @Expose
    var getCount: Int? = null
        private set

    @SerializedName("item_limit")
    @Expose
    override var itemLimit: Int? = null
        private set

    var itemsPaid: Int = 0
    var totalPrice: Double = 0.0
    var discountedPrice: Double = 0.0
    var freeItemsChanged: Boolean = false
    var itemsFree: Int = 0
    var lottiePlayed: Boolean = false

    /**
     * Copies the offer by writing it to JSON and parsing that back into a new BxgyOffer.
     */
    public override fun clone(): Any {
        return try {
            ResponseParser.gson.fromJson(ResponseParser.gson.toJson(this), BxgyOffer::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            Any()
        }

    }
}
