/*
 * Holds a confirmation view's header as a type 4 text snippet from the header key, null by
 * default.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import java.io.Serializable

data class ConfirmationView(
    @Expose
    @SerializedName("header")
    val header: TextSnippetType4Data? = null
) : Serializable
