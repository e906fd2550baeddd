/*
 * Gson-mapped response to the additional form post. SerializedName maps JSON keys to properties
 * whose names sometimes differ: subtitle to subTitle, country_id to countryID, phone to
 * phoneNumber and back to backAction.
 */
package com.zomato.library.edition.form.additional.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * backAction is also reachable through APIResponseInterface.
 */
data class EditionFormAdditionalPostResponse(
        @Expose
        @SerializedName("message")
        val message: String?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("subtitle")
        val subTitle: String?,

        @Expose
        @SerializedName("country_id")
        val countryID: Int?,

        @Expose
        @SerializedName("phone")
        val phoneNumber: String?,

        @Expose
        @SerializedName("verification_type")
        val verificationType: String?,

        @Expose
        @SerializedName("back")
        override val backAction: EditionActionItemData?,

        @Expose
        @SerializedName("next_action")
        val nextAction: EditionActionItemData?
) : APIResponseInterface
