/*
 * Gson-mapped response for fetching a basic form: template, header and footer text, submit button,
 * back action, status, message and phone verification data. Gson sets the private vars through
 * reflection, and callers read them through plain getters. Only backAction is public and writable,
 * because it overrides the APIResponseInterface property. Every field starts null and stays null
 * when its key is absent.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionOnboardingVerificationModel
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Open, so subclasses inherit the same JSON keys and getters.
 */
open class EditionFormGetResponseModel : APIResponseInterface {
    @Expose
    @SerializedName("form_template")
    private var formTemplate: FormTemplate? = null

    @Expose
    @SerializedName("header")
    private var headerText: TextData? = null

    @Expose
    @SerializedName("footer")
    private var footerText: TextData? = null

    @Expose
    @SerializedName("submit")
    private var submitButton: ButtonData? = null

    @Expose
    @SerializedName("back")
    override var backAction: EditionActionItemData? = null

    @Expose
    @SerializedName("status")
    private var status: String? = null

    @Expose
    @SerializedName("message")
    private var message: String? = null

    @Expose
    @SerializedName("phone_verification_data")
    private var phoneVerificationModel: EditionOnboardingVerificationModel? = null

    /**
     * Getters return the stored reference unchanged, so null means the key was missing or was null
     * in the JSON.
     */
    fun getFormTemplate(): FormTemplate? {
        return formTemplate
    }

    fun getHeaderText(): TextData? {
        return headerText
    }

    fun getFooterText(): TextData? {
        return footerText
    }

    fun getSubmitButton(): ButtonData? {
        return submitButton
    }

    fun getStatus(): String? {
        return status
    }

    fun getMessage(): String? {
        return message
    }

    fun getPhoneVerificationModel(): EditionOnboardingVerificationModel? {
        return phoneVerificationModel
    }
}
