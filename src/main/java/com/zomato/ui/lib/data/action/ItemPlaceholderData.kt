/*
 * Pairs singular and plural placeholder TextData from "singular_text" and "plural_text". This
 * class does not choose between them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class ItemPlaceholderData(
    @Expose @SerializedName("singular_text") val singularText: TextData?,
    @Expose @SerializedName("plural_text") val pluralText: TextData?
) : Serializable
