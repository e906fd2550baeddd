/*
 * Carries one payment status poll result parsed from JSON: status text, code, message, poll
 * interval, retry count, and optional failure and retry data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * None of the constructor parameters has a default for code, poll_interval or retry_count, so Gson
 * builds this without the constructor, and any of those keys missing from the JSON leaves that Int
 * at 0.
 */
data class GetOrderStatusPayment(

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("code")
        val code: Int,

        @Expose
        @SerializedName("message")
        val message: String?,

        @Expose
        @SerializedName("poll_interval")
        val pollInterval: Int,

        @Expose
        @SerializedName("retry_count")
        val retryCount: Int,

        @Expose
        @SerializedName("payment_failure_data")
        val paymentFailureData: CartPaymentFailureData? = null,

        @Expose
        @SerializedName("payment_retry_data")
        val retryInfo : PaymentRetryInfo? = null
)
{

    /**
     * Each constant maps to the lowercase text used in status; for example, PENDING.value() is
     * "pending", so compare status with value(), not name().
     */
    enum class CurrentStatus {
        SUCCESS {
            override fun value(): String {
                return "success"
            }
        },
        PENDING {
            override fun value(): String {
                return "pending"
            }
        },
        FAILED {
            override fun value(): String {
                return "failed"
            }
        };

        abstract fun value(): String
    }
}
