/*
 * Holds payment SDK settings that Gson reads from the JSON keys in the annotations, and gives them
 * value semantics. Equality and hash both use all five fields, and toString prints each of them.
 */
package app.edition.paybill.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaySdkData(
        @SerializedName("service_type") @Expose val serviceType: String?,
        @SerializedName("online_payments_flag") @Expose val isOnlinePayments: Int?,
        @SerializedName("additional_params") @Expose val paymentParams: String?,
        @SerializedName("payment_criteria") @Expose val paymentCriteria: String?,
        @SerializedName("force_active_check") @Expose val forceActiveCheck: String?

) {

    /**
     * Two instances are equal when every field matches by Kotlin ==, so a field that is null in
     * both counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaySdkData) {
            return (serviceType == other.serviceType)
                    && (isOnlinePayments == other.isOnlinePayments)
                    && (paymentParams == other.paymentParams)
                    && (paymentCriteria == other.paymentCriteria)
                    && (forceActiveCheck == other.forceActiveCheck)
        }
        return false
    }

    override fun hashCode(): Int {
        // On a nullable receiver, hashCode returns 0 for null, so absent fields still hash. Equal
        // objects get equal hashes because both methods use the same five fields.
        var result = serviceType.hashCode()
        result = 31 * result + isOnlinePayments.hashCode()
        result = 31 * result + paymentParams.hashCode()
        result = 31 * result + paymentCriteria.hashCode()
        result = 31 * result + forceActiveCheck.hashCode()
        return result
    }

    /**
     * Prints under the label EditionPaySDKData, and null fields appear as null.
     */
    override fun toString(): String = StringBuilder("EditionPaySDKData(").apply {
        append("serviceType=")
        append(serviceType)
        append(", isOnlinePayments=")
        append(isOnlinePayments)
        append(", paymentParams=")
        append(paymentParams)
        append(", paymentCriteria=")
        append(paymentCriteria)
        append(", forceActiveCheck=")
        append(forceActiveCheck)
        append(")")
    }.toString()
}
