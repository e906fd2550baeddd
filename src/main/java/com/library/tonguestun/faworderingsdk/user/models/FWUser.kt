/*
 * Gson model of the signed-in user's profile, filled from JSON by reflection. Nearly every field
 * has a private setter, so callers read values but cannot change them; only userUpdateStatus can
 * be reassigned from outside. Boolean and number fields are nullable, so a key missing from the
 * JSON stays null rather than false or 0. The raw "metadata" element is kept untyped and exposed
 * as text through getStateMetaData.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.location.models.FWLocation
import com.library.tonguestun.faworderingsdk.payments.models.PaymentAccessTokenAttribute
import user.profile.model.ConfirmationDialogData
import java.io.Serializable

class FWUser : Serializable {
    @Expose
    @SerializedName("state")
    var currentState: String? = null
        private set

    @Expose
    @SerializedName("name")
    var name: String? = null
        private set

    @Expose
    @SerializedName("email")
    var email: String? = null
        private set

    @Expose
    @SerializedName("metadata")
    var metaData: JsonElement? = null
        private set

    /**
     * Returns JSON text only when metadata is a JSON object, for example {"step":2} gives the
     * string {"step":2}; arrays, primitives, JsonNull and an absent key all give null.
     */
    fun getStateMetaData(): String? = when (metaData) {
        is JsonNull -> null
        is JsonObject -> metaData.toString()
        else -> null
    }

    @Expose
    @SerializedName("current_cafe")
    var currentCafe: FWLocation? = null
        private set

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null
        private set

    @Expose
    @SerializedName("qr_code")
    var qrCodeString: String? = null
        private set

    @Expose
    @SerializedName("qr_card_number")
    var qrCardNumber: String? = null
        private set

    @Expose
    @SerializedName("has_beneficiary")
    var hasBeneficiary: Boolean? = null
        private set

    @Expose
    @SerializedName("beneficiary_name")
    var beneficiaryName: String? = null
        private set

    @Expose
    @SerializedName("activated")
    var activated: Boolean? = null
        private set

    @Expose
    @SerializedName("simpl_approved")
    var simplApproved: Boolean? = null
        private set

    @Expose
    @SerializedName("e2z_enabled")
    var e2zEnabled: Boolean? = null
        private set

    /**
     * Nullable Double, so a balance missing from the JSON reads as null, not 0.0.
     */
    @Expose
    @SerializedName("e2z_balance")
    var e2zBalance: Double? = null
        private set

    @Expose
    @SerializedName("have_pin")
    var hasSetPin: Boolean? = null
        private set

    @Expose
    @SerializedName("zomato_linked")
    var isZomatoLinked: Boolean? = null
        private set

    @Expose
    @SerializedName("cafe_selected")
    var cafeSelected: Boolean? = null
        private set

    /**
     * Unlike the other fields, this one has a public setter, so code outside this class can
     * replace the update status after parsing.
     */
    @Expose
    @SerializedName("update_status")
    var userUpdateStatus: UserUpdateStatus? = null

    @Expose
    @SerializedName("last_unrated_order_id")
    var lastUnratedOrderId: String? = null
        private set

    @Expose
    @SerializedName("pas_details")
    var paymentConfig: PaymentAccessTokenAttribute? = null
        private set

    @Expose
    @SerializedName("required_email_verification")
    var isEmailCaptureRequired: Boolean? = null
        private set

    @Expose
    @SerializedName("app_rating_status")
    var appRatingStatus: Boolean? = null
        private set

    @Expose
    @SerializedName("app_rating_details")
    var appRatingDetails: ConfirmationDialogData? = null
        private set

    @Expose
    @SerializedName("rating_details")
    var ratingDetails: RatingDetails? = null
        private set

    /**
     * Stored as a plain string exactly as the JSON gives it; this class does not parse it.
     */
    @Expose
    @SerializedName("last_unrated_counters")
    var lastUnratedCounters: String? = null
        private set
}
