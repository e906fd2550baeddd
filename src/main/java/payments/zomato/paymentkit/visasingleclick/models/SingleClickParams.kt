/*
 * Request parameters for a single-click payment, written by Gson under snake_case keys and also
 * Serializable through java.io.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first four fields must be given when built in Kotlin, while the last three default to null;
 * with default Gson settings null fields are left out of the JSON.
 */
class SingleClickParams(
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("is_first_txn")
    @Expose
    val isFirstTransaction: String,
    @SerializedName("client_metadata_id")
    @Expose
    val clientMetadataId: String,
    @SerializedName("device_id")
    @Expose
    val deviceId: String,
    @SerializedName("partner_original_txn_id")
    @Expose
    val partnerOriginalTxnId: String? = null,
    @SerializedName("authentication_data")
    @Expose
    val authenticationData: String? = null,
    @SerializedName("wallet_enrollment_id")
    @Expose
    val walletEnrollmentId: String? = null
) : Serializable
