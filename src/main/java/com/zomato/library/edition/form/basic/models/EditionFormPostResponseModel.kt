/*
 * Gson-mapped response to a basic form submission: status, message, next action, phone
 * verification flag, back action, phone verification data and retry count. Gson sets the private
 * fields, and callers read them through getters. Only backAction is public and writable, via
 * APIResponseInterface. Every value is nullable and defaults to null.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionOnboardingVerificationModel
import com.zomato.ui.lib.data.action.ActionItemData

class EditionFormPostResponseModel : APIResponseInterface {
    @Expose
    @SerializedName("status")
    private var status: String? = null

    @Expose
    @SerializedName("message")
    private var message: String? = null

    @Expose
    @SerializedName("next_action")
    private var nextActionItem: ActionItemData? = null

    /**
     * Boxed Boolean, so absent, false and true are three distinct states for callers to handle.
     */
    @Expose
    @SerializedName("verify_phone")
    private var shouldVerifyPhone: Boolean? = null

    @Expose
    @SerializedName("back")
    override var backAction: EditionActionItemData? = null

    @Expose
    @SerializedName("phone_verification_data")
    private var phoneVerificationModel: EditionOnboardingVerificationModel? = null

    /**
     * Nullable retry count that is null when the key is missing, unlike the non-null count in
     * EditionFormBasicPollingRequest.
     */
    @Expose
    @SerializedName("retry_count")
    private var retryCount: Int? = null

    fun getNextActionItem(): ActionItemData? {
        return nextActionItem
    }

    fun getShouldVerifyPhone(): Boolean? {
        return shouldVerifyPhone
    }

    fun getPhoneVerificationModel(): EditionOnboardingVerificationModel? {
        return phoneVerificationModel
    }

    fun getRetryCount(): Int? {
        return retryCount
    }

    fun getStatus(): String? {
        return status
    }

    fun getMessage(): String? {
        return message
    }

}
