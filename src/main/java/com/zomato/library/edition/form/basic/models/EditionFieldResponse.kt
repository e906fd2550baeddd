/*
 * Gson-mapped form field response holding status, message and a nullable list whose entries may
 * themselves be null.
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionFieldResponse(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("fields") val fieldList: List<EditionFieldModel?>?
) : Serializable
