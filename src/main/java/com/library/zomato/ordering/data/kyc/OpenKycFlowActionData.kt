/*
 * Holds the JSON-mapped payload of an action that opens a KYC flow: a context, a verification
 * type, a raw post body, and the actions to take on success and on failure.
 */
package com.library.zomato.ordering.data.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null. postBodyParams stays an unparsed String rather
 * than a structured object.
 */
data class OpenKycFlowActionData(
    @SerializedName("context") @Expose val context: String? = null,
    @SerializedName("kyc_type") @Expose val kycVerificationType: String? = null,
    @SerializedName("post_body") @Expose val postBodyParams: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null
) : Serializable, ActionData
