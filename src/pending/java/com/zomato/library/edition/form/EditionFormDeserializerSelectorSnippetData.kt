package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionSelectorData

/**
 * Payload for "edition_selector_snippet"; the field stays null when that key is missing.
 */
data class EditionFormDeserializerSelectorSnippetData(
    @SerializedName("edition_selector_snippet")
    @Expose
    val selectorData: EditionSelectorData?
) : EditionFormDeserializerTypeData.FormAPIData
