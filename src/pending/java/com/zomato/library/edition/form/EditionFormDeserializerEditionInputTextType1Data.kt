package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionInputTextData

/**
 * Payload for "edition_input_text_type_1"; kept apart from the plain "input_text_type_1" payload,
 * which holds a different model.
 */
data class EditionFormDeserializerEditionInputTextType1Data(
    @Expose
    @SerializedName("edition_input_text_type_1")
    val editionInputData: EditionInputTextData?
) : EditionFormDeserializerTypeData.FormAPIData
