package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.data.inputtext.InputTextData

/**
 * Single input model under "input_text_type_1"; callers must handle null when the key is missing.
 */
data class InputTextType1Data(

            @Expose
            @SerializedName("input_text_type_1")
            val inputTextData: InputTextData?

        ) : TypeData.APIData
