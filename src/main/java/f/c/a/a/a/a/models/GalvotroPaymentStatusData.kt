/*
 * Status reply for a payment check: status, poll interval, retry count and message, each null when
 * absent.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable vars with null defaults.
 */
data class GalvotroPaymentStatusData(
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("poll_interval") var pollInterval: Int? = null,
    @Expose @SerializedName("retry_count") var retryCount: Int? = null,
    @Expose @SerializedName("message") var message: String? = null
)
