/*
 * Gson model for an empty review section; title stays null when the JSON lacks a "title" key.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class ReviewSectionEmptyData(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
