/*
 * Adds a nullable strikethrough flag to TextData; the fee section uses this type for both its
 * price and its discount.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class EditionFeeModel(
        @Expose
        @SerializedName("strikethrough")
        val isStrikeThrough: Boolean?
) : TextData("")
