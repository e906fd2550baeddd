/*
 * Gson-mapped, Serializable content for the polling screen: optional texts, an optional image URL
 * and optional instruction lines, plus a required timer value.
 */
package payments.zomato.paymentkit.velsaren.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key timer fills pollingInterval, which the verification screen uses directly and also
 * multiplied by 1000L.
 */
data class PollingData(
        @SerializedName("title") @Expose val title: String?,
        @SerializedName("message") @Expose val message: String?,
        @SerializedName("header") @Expose val header: String?,
        @SerializedName("image_url") @Expose val image_url: String?,
        @SerializedName("description1") @Expose val description1: String?,
        @SerializedName("description2") @Expose val description2: String?,
        @SerializedName("instructions") @Expose val instructions: List<String>?,
        @SerializedName("timer") @Expose val pollingInterval: Int
) : Serializable {}
