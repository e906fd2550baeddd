package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Payload for "text_snippet_type_1"; the field stays null when that key is missing from the
 * object.
 */
data class EditionFormDeserializerEditionTextSnippetType1Data(
    @Expose
    @SerializedName("text_snippet_type_1")
    val textSnippetData: TextSnippetType1Data?
) : EditionFormDeserializerTypeData.FormAPIData
