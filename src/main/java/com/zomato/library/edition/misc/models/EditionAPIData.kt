/*
 * Gson-mapped request description holding a url, body, request type and optional preloaded list
 * response; every field defaults to null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class EditionAPIData(
        @SerializedName("url") @Expose
        val url: String? = null,
        @SerializedName(value = "body", alternate = ["post_body"]) @Expose
        val body: String? = null,
        @SerializedName("type") @Expose
        val requestType: String? = null,
        @SerializedName("preloaded_data") @Expose
        val preLoadedData: EditionGenericListResponse? = null) : Serializable
