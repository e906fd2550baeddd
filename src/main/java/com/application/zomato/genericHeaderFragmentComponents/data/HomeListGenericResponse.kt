/*
 * Model of a paged generic list response, mapped from the JSON names in each @SerializedName: an
 * optional header, footer and bottom button around a results list of snippets. When built without
 * them, hasMore defaults to false and the other fields to null.
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class HomeListGenericResponse(
    @SerializedName("has_more") @Expose val hasMore: Boolean = false,
    @SerializedName("header") @Expose val header: SnippetResponseData? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("footer") @Expose val footer: SnippetResponseData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : Serializable
