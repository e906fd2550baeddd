package com.zomato.ui.lib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * A text input as the server describes it: its id (the key its value is sent under), its title, the
 * prefilled text and placeholder, and its validation: optional or not, a regex the value must
 * match, a maximum length and the error to show; inputType is the kind of value (text, number, date).
 */
open class InputTextData : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var titleData: TextData? = null

    @Expose
    @SerializedName("text")
    var text: TextData? = null

    @Expose
    @SerializedName("placeholder")
    var placeholder: TextData? = null

    @Expose
    @SerializedName("error_text")
    var errorText: TextData? = null

    @Expose
    @SerializedName("validation_regex")
    var validationRegex: String? = null

    @Expose
    @SerializedName("is_optional")
    var isOptional: Boolean? = null

    @Expose
    @SerializedName("max_length")
    var maxLength: Int? = null

    @Expose
    @SerializedName("input_type")
    var inputType: String? = null

    /** The name the input goes by in messages: its title, else its placeholder. */
    val fieldName: String?
        get() = titleData?.text ?: placeholder?.text
}
