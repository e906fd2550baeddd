/*
 * Wraps an optional formatter for the checkout button and deep-copies itself through a JSON round
 * trip.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import app.network.ResponseParser
import java.io.Serializable

data class CheckoutButtonData(
        @SerializedName("formatter") @Expose
        val formatter: Formatter? = null
)  : Serializable, Cloneable {

    public override fun clone(): Any {
        // Serializing with the shared ResponseParser Gson and parsing back builds a new Formatter.
        // On a JsonSyntaxException the error is logged and a bare Any is returned, so callers must
        // check the result's type.
        val data: Any = try {
            ResponseParser.gson.fromJson(ResponseParser.gson.toJson(this), CheckoutButtonData :: class.java);
        } catch (e : JsonSyntaxException) {
            ZCrashLogger.logException(e);
            Any();
        }
        return data;
    }

}
