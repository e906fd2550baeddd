/*
 * Gson model of the rider numbers reply: a status and data listing providers, each named and
 * holding directories that group numbers under a type and country code.
 */
package com.library.zomato.calleridprovider.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RiderNumbersResponse(
    @SerializedName("data") @Expose val data: Data?,
    @SerializedName("status") @Expose val status: String?
) {
    @Keep
    data class Data(@SerializedName("providers") @Expose val providers: List<Provider>?) {
        @Keep
        data class Provider(
            @SerializedName("directory") @Expose val directory: List<Directory>?,
            @SerializedName("name") @Expose val name: String?
        ) {
            /**
             * Every field here is nullable, so a reply missing any key still parses and readers
             * must supply defaults.
             */
            @Keep
            data class Directory(
                @SerializedName("numbers") @Expose val numbers: List<String>?,
                @SerializedName("type") @Expose val type: String?,
                @SerializedName("country_code") @Expose val countryCode: String?
            )
        }
    }
}
