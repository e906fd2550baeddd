/*
 * Holds a text input field's settings and current value. As a FormFieldData, its id can be
 * overwritten by FormFieldDeserializer with the enclosing entry's id.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * shouldBeFocusedAtStart, reverseCounterStyle and spacingConfiguration carry no JSON annotation.
 * text is a var, so the value can be replaced after parsing. Exceeding the character limit is
 * allowed unless the JSON says otherwise.
 */
data class TextFieldData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("value") var text: TextData? = null,
    @Expose @SerializedName("max_text_length") val maxTextLength: Int? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("format") val format: String? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @Expose @SerializedName("should_exceed_char_limit_allowed") var shouldExceedCharLimitAllowed: Boolean = true,
    var reverseCounterStyle: Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, FormFieldData, SpacingConfigurationHolder
