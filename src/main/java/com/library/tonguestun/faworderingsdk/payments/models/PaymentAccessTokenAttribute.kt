/*
 * Holds one payment access token record as Gson fills it from JSON. The setters are private, so
 * values come only from deserialization, which writes the fields directly by reflection.
 */
package com.library.tonguestun.faworderingsdk.payments.models

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentAccessTokenAttribute : Serializable {
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null
        private set

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null
        private set

    @SerializedName("criteria")
    @Expose
    var defaultPaymentMethodCriteria: String? = null
        private set

    /**
     * Kept as a raw JsonElement so any JSON shape is accepted here; getAdditionalParamsAsString
     * decides what counts as usable.
     */
    @SerializedName("additional_params")
    @Expose
    var additionalParams: JsonElement? = null
        private set

    @SerializedName("country_id")
    @Expose
    var countryId: String? = null
        private set

    /**
     * Returns compact JSON text only when additionalParams is an object; a missing value, JSON
     * null, an array or a primitive all give null.
     */
    fun getAdditionalParamsAsString(): String? {
       return if(additionalParams !is JsonNull && additionalParams != null)(additionalParams as? JsonObject)?.toString()
       else null
    }


}
