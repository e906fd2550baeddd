/*
 * Wraps a dialog's snippet list, read from the snippets key, and leaves it null when that key is
 * missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class GenericDialogData(
    @Expose @SerializedName("snippets") val items: List<SnippetResponseData>? = null
) : Serializable
