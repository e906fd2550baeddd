/*
 * Holds a checkbox title and a mutable checked flag, mapped to JSON keys by Gson; Kotlin
 * construction defaults the flag to false.
 */
package com.library.zomato.ordering.data.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveTipCheckBox(@Expose @SerializedName("title") val title: String? = null, @Expose @SerializedName("is_checked") var isChecked: Boolean? = false)
