/*
 * Text-input row data with title and placeholder TextData and a plain string.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Property text comes from JSON key prev_instruction, not text.
 */
data class PostOrderTexFieldData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("placeholder") @Expose val placeholder: TextData?,
    @SerializedName("prev_instruction") @Expose val text: String?
) : PostOrderBaseData(), UniversalRvData
