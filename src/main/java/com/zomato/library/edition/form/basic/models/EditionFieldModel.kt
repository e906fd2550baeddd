/*
 * Gson-mapped id and value pair for one form field; either part may be null.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionFieldModel(@Expose @SerializedName("id") val id: String?,
                             @Expose @SerializedName("value") val value: String?) : Serializable
