package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.models.EditionCreditLimitData

/**
 * Payload for an "edition_credit_snippet" item; the JSON key must match the type string the
 * adapter maps.
 */
data class EditionFormDeserializerEditionCreditLimitSnippetData(
    @SerializedName("edition_credit_snippet")
    @Expose
    val creditLimitData: EditionCreditLimitData?
) : EditionFormDeserializerTypeData.FormAPIData
