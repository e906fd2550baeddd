package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.models.EditionCreditLimitData

/**
 * Key "edition_credit_snippet" fills creditLimitData; without it Gson leaves the field null.
 */
data class EditionCreditLimitSnippetData(
    @Expose @SerializedName("edition_credit_snippet") val creditLimitData: EditionCreditLimitData?
) : EditionGenericListDeserializer.TypeData.APIData
