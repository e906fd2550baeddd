/*
 * Serializable description of a text input: title, prefill and hint texts, a param_key string, and
 * a maximum and warning length.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Being a data class, it compares by value and supports copy; both lengths are nullable Ints, so a
 * missing limit reads as null.
 */
data class TextInputField(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("prefill")
    @Expose
    val prefill: TextData?,

    @SerializedName("hint")
    @Expose
    val hint: TextData?,

    @SerializedName("param_key")
    @Expose
    val key: String?,

    @SerializedName("max_length")
    @Expose
    val maxLength: Int?,

    @SerializedName("max_length_error")
    @Expose
    val errorMessage: TextData? = null,

    @SerializedName("warning_length")
    @Expose
    val warningLength: Int?

) : Serializable
